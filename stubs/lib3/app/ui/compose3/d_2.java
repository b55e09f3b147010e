// R8-merged top-level functions under the short name app.ui.compose3.d_2: d0 is the composable
// painterResource(id) in its compiled form, C is Modifier.clip(shape).
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class d_2 {
    private d_2() {
    }

    public static Painter d0(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static Modifier C(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
