// Stands for androidx.compose.foundation.layout.BoxKt (R8 short name layout.p_2): e is maybeCachedBoxMeasurePolicy,
// a the composable Box(modifier) without content, called in its compiled form with the caller's composer.
package layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class p_2 {
    private p_2() {
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(int changed, Modifier modifier, Composer composer) {
        BoxKt.Box(modifier, composer, changed);
    }
}
