// Stands for androidx.compose.foundation.layout.SizeKt under the R8 short name f_2; each member hands on to the
// real function. b and c are the shared fill-whole modifiers (fillMaxSize(), fillMaxWidth()).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField val b: Modifier = Modifier.fillMaxSize()
    @JvmField val c: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun a(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)

    /** heightIn(min, max); a set mask bit leaves that bound unspecified */
    @JvmStatic
    fun b(modifier: Modifier, min: Number, max: Number, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.toFloat().dp,
            if (mask and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.toFloat().dp)

    @JvmStatic
    fun d(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())

    @JvmStatic
    fun e(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    @JvmStatic
    fun j(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)

    @JvmStatic
    fun o(modifier: Modifier, min: Number, max: Number): Modifier = modifier.widthIn(min.toFloat().dp, max.toFloat().dp)

    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align, unbounded); mask bit 1 leaves align at Center, bit 2 leaves unbounded false */
    @JvmStatic
    fun q(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)
}
