// Stands for androidx.compose.foundation.layout.OffsetKt under the R8 short name e_2; each member hands on to the
// real function. Where a call carries a mask, a set bit leaves that argument at its default (0.dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object e_2 {
    /** offset(offset: Density.() -> IntOffset); the compiled lambda returns the boxed IntOffset */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** offset(x, y); mask bit 1 leaves x at 0.dp, bit 2 leaves y at 0.dp */
    @JvmStatic
    fun c(modifier: Modifier, x: Number, y: Number, mask: Int): Modifier =
        modifier.offset(if (mask and 1 != 0) 0.dp else x.toFloat().dp, if (mask and 2 != 0) 0.dp else y.toFloat().dp)
}
