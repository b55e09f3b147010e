/*
 * Exposes one static call that passes a column's vertical arrangement and horizontal alignment,
 * with the composer and changed flags, to d1.v_2.a and returns the MeasurePolicy it gives.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose's Column measure policy (androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy) in its compiled form. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return d1.v_2.a(arrangement, alignment, composer, changed);
    }
}
