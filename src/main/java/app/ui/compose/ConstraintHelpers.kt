@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package app.ui.compose

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints

/** Constraint helpers of Compose foundation's text layout. */
object ConstraintHelpers {
    /**
     * The constraints a paragraph is laid out with: the width the text may take (bounded when it wraps or
     * ellipsizes, else its intrinsic width) within [constraints] (Compose foundation's finalConstraints).
     */
    @JvmStatic
    fun resolveConstraints(constraints: Constraints, softWrap: Boolean, overflow: TextOverflow, maxIntrinsicWidth: Float): Constraints =
        androidx.compose.foundation.text.modifiers.finalConstraints(constraints, softWrap, overflow, maxIntrinsicWidth)
}
