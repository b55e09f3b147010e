// Stands for androidx.compose.foundation.layout.PaddingKt (with AspectRatioKt.aspectRatio) under the R8 short
// name a_2; each member hands on to the real function. Where a call carries a mask, a set bit leaves that
// argument at its default (0.dp), as the compiled $default calls do.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a_2 {
    private fun dp(value: Number, mask: Int, bit: Int): Dp = if (mask and bit != 0) 0.dp else value.toFloat().dp

    @JvmStatic
    fun a(horizontal: Number, vertical: Number, mask: Int): PaddingValues =
        PaddingValues(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    @JvmStatic
    fun c(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        PaddingValues(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))

    @JvmStatic
    fun d(modifier: Modifier, ratio: Number): Modifier = modifier.aspectRatio(ratio.toFloat())

    @JvmStatic
    fun g(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    @JvmStatic
    fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    @JvmStatic
    fun k(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        modifier.padding(start.toFloat().dp, top.toFloat().dp, end.toFloat().dp, bottom.toFloat().dp)

    @JvmStatic
    fun l(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))
}
