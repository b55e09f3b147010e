/*
 * androidx.compose.animation's enter/exit transitions (EnterExitTransitionKt: fadeIn, fadeOut, expandIn, shrinkOut)
 * in the compiled form the callers use: the trailing int is the $default mask (bit 0: default animation spec).
 */
package animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntSize

object Transitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition =
        if (spec == null || mask and 1 != 0) androidx.compose.animation.fadeIn()
        else androidx.compose.animation.fadeIn(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (spec == null || mask and 1 != 0) androidx.compose.animation.fadeOut()
        else androidx.compose.animation.fadeOut(spec)

    /** fadeIn with every argument left to its default (the name some callers use). */
    @JvmStatic
    fun enterDefault(spec: FiniteAnimationSpec<Float>?, mask: Int): EnterTransition = fadeIn(spec, mask)

    /** fadeOut with every argument left to its default (the name some callers use). */
    @JvmStatic
    fun exitDefault(spec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition = fadeOut(spec, mask)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun expandIn(spec: FiniteAnimationSpec<IntSize>?, initialSize: Function1<*, *>, mask: Int): EnterTransition =
        if (spec == null || mask and 1 != 0) androidx.compose.animation.expandIn(initialSize = initialSize as (IntSize) -> IntSize)
        else androidx.compose.animation.expandIn(spec, initialSize = initialSize as (IntSize) -> IntSize)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun shrinkOut(targetSize: Function1<*, *>, mask: Int): ExitTransition =
        androidx.compose.animation.shrinkOut(targetSize = targetSize as (IntSize) -> IntSize)
}
