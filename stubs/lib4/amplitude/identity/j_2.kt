package amplitude.identity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

/** Stands for VerticalAnchorable.linkTo$default (R8 name amplitude.identity.j_2.k): mask bit 2 leaves the margin at 0, bit 4 the gone margin. */
object j_2 {
    @JvmStatic
    fun k(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
