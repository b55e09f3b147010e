/*
 * androidx.compose.animation's EnterExitTransitionKt under its R8 name: c = fadeIn, d = fadeOut, j = slideIn,
 * n = slideOut, m = slideInVertically, q = slideOutVertically. The trailing int is the $default mask
 * (bit 0 of m/q: default animation spec; fadeIn/fadeOut take their spec and leave the alpha at its default).
 */
package app.animation3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("ClassName", "UNCHECKED_CAST")
object y {
    @JvmStatic
    fun c(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(spec)

    @JvmStatic
    fun d(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(spec)

    @JvmStatic
    fun j(initialOffset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<IntOffset>): EnterTransition =
        slideIn(spec, initialOffset)

    @JvmStatic
    fun n(targetOffset: (IntSize) -> IntOffset, spec: FiniteAnimationSpec<IntOffset>): ExitTransition =
        slideOut(spec, targetOffset)

    @JvmStatic
    fun m(spec: FiniteAnimationSpec<IntOffset>?, initialOffsetY: Function1<*, *>, mask: Int): EnterTransition =
        if (spec == null || mask and 1 != 0) slideInVertically(initialOffsetY = initialOffsetY as (Int) -> Int)
        else slideInVertically(spec, initialOffsetY as (Int) -> Int)

    @JvmStatic
    fun q(targetOffsetY: Function1<*, *>, mask: Int): ExitTransition =
        slideOutVertically(targetOffsetY = targetOffsetY as (Int) -> Int)
}
