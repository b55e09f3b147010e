package app.executor

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * Stands for androidx.compose.animation.core.AnimationSpecKt (R8 name app.executor.g_2): Y is
 * tween$default (mask bit 1 delay, bit 2 easing), V is spring$default with the damping ratio's bit 0 of
 * the mask; both hand on to the real builders.
 */
object g_2 {
    @JvmStatic
    fun <T> Y(durationMillis: Int, delayMillis: Int, easing: Easing?, default: Int): TweenSpec<T> = tween(
        durationMillis = durationMillis,
        delayMillis = if (default and 2 != 0) 0 else delayMillis,
        easing = if (default and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )

    @JvmStatic
    fun <T> V(stiffness: Float, visibilityThreshold: T?, @Suppress("UNUSED_PARAMETER") default: Int): SpringSpec<T> =
        spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = stiffness, visibilityThreshold = visibilityThreshold)
}
