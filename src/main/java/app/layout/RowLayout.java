/*
 * Exposes one static call that passes a row's horizontal arrangement and vertical alignment, with
 * the composer and changed flags, to d1.o1_2.b and returns the MeasurePolicy it gives.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's Row measure policy (androidx.compose.foundation.layout.RowKt.rowMeasurePolicy) in its compiled form. */
public final class RowLayout {
    private RowLayout() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return d1.o1_2.b(arrangement, alignment, composer, changed);
    }
}
