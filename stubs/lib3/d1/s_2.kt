// Stands for androidx.compose.foundation.layout.BoxMeasurePolicy (R8 short name d1.s_2; private in the
// library): it hands every measure call on to the real policy that maybeCachedBoxMeasurePolicy gives.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package d1

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

class s_2(alignment: Alignment, propagateMinConstraints: Boolean) :
    MeasurePolicy by maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
