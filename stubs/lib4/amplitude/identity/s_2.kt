package amplitude.identity

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

/** Stands for HorizontalAnchorable.linkTo$default (R8 name amplitude.identity.s_2.f): mask bit 2 leaves the margin at 0, bit 4 the gone margin. */
object s_2 {
    @JvmStatic
    fun f(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, mask: Int) {
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
