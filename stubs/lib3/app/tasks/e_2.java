// R8-merged top-level functions under the short name app.tasks.e_2: f is the composable
// androidx.compose.foundation.Image(painter, ...) in its compiled form, K is androidx.compose.ui.unit.sp (Int).
package app.tasks;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.TextUnitKt;

public final class e_2 {
    private e_2() {
    }

    public static void f(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    public static long K(int value) {
        return TextUnitKt.getSp(value);
    }

    /** TextUnitKt.getSp(Double) (R8 name J): a size in sp from a fractional value. */
    public static long J(double value) {
        return TextUnitKt.getSp(value);
    }
}
