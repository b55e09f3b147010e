// Stands for androidx.compose.animation.EnterExitTransitionKt (R8 short name w0.y); each member hands on to the real
// transition factory. A mask (the compiled $default form) leaves a parameter at its default where its bit is set:
// c = fadeIn, d = fadeOut (spec, initial/target alpha); a = expandHorizontally (spec, expandFrom, clip, initialWidth;
// the caller's alignment is expandFrom); f = shrinkHorizontally(); k / o = slideIn/OutHorizontally with the default
// spec (R8 named the kept members in the alphabetical order of their real names, which the uses bear out);
// l / p = slideIn/OutVertically(spec, offset) as R8 passes them (offset first); m = slideInVertically$default
// (spec, offset), q = slideOutVertically$default (offset; R8 dropped the spec). EnterTransition.a and
// ExitTransition.a are plus.
package w0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import x1.cast

fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other

object y {
    private fun given(mask: Int, bit: Int) = mask and (1 shl bit) == 0

    @JvmStatic
    fun c(spec: Any?, mask: Int): EnterTransition =
        if (given(mask, 0) && spec != null) fadeIn(cast<FiniteAnimationSpec<Float>>(spec)) else fadeIn()

    @JvmStatic
    fun d(spec: Any?, mask: Int): ExitTransition =
        if (given(mask, 0) && spec != null) fadeOut(cast<FiniteAnimationSpec<Float>>(spec)) else fadeOut()

    @JvmStatic
    fun a(expandFrom: Alignment.Horizontal, mask: Int): EnterTransition =
        if (given(mask, 1)) expandHorizontally(expandFrom = expandFrom) else expandHorizontally()

    @JvmStatic
    fun f(): ExitTransition = shrinkHorizontally()

    @JvmStatic
    fun k(offsetX: Function1<*, *>): EnterTransition = slideInHorizontally(initialOffsetX = cast<(Int) -> Int>(offsetX))

    @JvmStatic
    fun o(offsetX: Function1<*, *>): ExitTransition = slideOutHorizontally(targetOffsetX = cast<(Int) -> Int>(offsetX))

    @JvmStatic
    fun l(offsetY: Function1<*, *>, spec: Any): EnterTransition =
        slideInVertically(cast<FiniteAnimationSpec<IntOffset>>(spec), cast<(Int) -> Int>(offsetY))

    @JvmStatic
    fun p(offsetY: Function1<*, *>, spec: Any): ExitTransition =
        slideOutVertically(cast<FiniteAnimationSpec<IntOffset>>(spec), cast<(Int) -> Int>(offsetY))

    @JvmStatic
    fun m(spec: Any?, offsetY: Function1<*, *>, mask: Int): EnterTransition =
        if (given(mask, 0) && spec != null) slideInVertically(cast<FiniteAnimationSpec<IntOffset>>(spec), cast<(Int) -> Int>(offsetY))
        else slideInVertically(initialOffsetY = cast<(Int) -> Int>(offsetY))

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun q(offsetY: Function1<*, *>, mask: Int): ExitTransition = slideOutVertically(targetOffsetY = cast<(Int) -> Int>(offsetY))
}
