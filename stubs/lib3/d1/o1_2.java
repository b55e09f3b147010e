// Stands for androidx.compose.foundation.layout.RowKt (R8 short name d1.o1_2, as layout.o1_2): b is the composable
// rowMeasurePolicy, called in its compiled form with the caller's composer.
package d1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class o1_2 {
    private o1_2() {
    }

    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
