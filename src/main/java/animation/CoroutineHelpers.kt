package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Suspending animation helpers. */
object CoroutineHelpers {
    /** Animates the animatable to target with its default spring; returns when the animation ends or is cancelled. */
    suspend fun animateTo(animatable: Animatable<Float, AnimationVector1D>, target: Float) {
        animatable.animateTo(target)
    }
}
