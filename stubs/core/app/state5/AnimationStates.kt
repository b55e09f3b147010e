// androidx.compose.animation.core under the names the app's ripple and fling code use: MutationState stands for
// Animatable<Float>, VectorUtils makes Animatable / AnimationState (handing on to the real ones).
package app.state5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

typealias MutationState = Animatable<Float, AnimationVector1D>

object VectorUtils {
    @JvmStatic
    fun createAnimatable(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

    /** AnimationState(initialValue, initialVelocity); [mask] is the $default mask of the other parameters. */
    @JvmStatic
    fun createState(initialValue: Float, initialVelocity: Float, mask: Int): AnimationState<Float, AnimationVector1D> =
        AnimationState(initialValue, initialVelocity)
}
