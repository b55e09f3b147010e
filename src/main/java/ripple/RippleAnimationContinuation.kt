/*
 * Runs one stage of a ripple's animation, chosen by number, and suspends until that stage ends.
 * Stages 0 to 2 form the fade-in: alpha goes to 1 in 75 ms, and the radius and center fractions go
 * to 1 in 225 ms; finishRipple starts all three together. Any other number fades alpha to 0 in 150
 * ms.
 */
package ripple

import animation.EasingCurves
import specs.createDefaultScrollConfig

internal suspend fun RippleState.animateVariant(variant: Int) {
    when (variant) {
        0 -> {
            alphaAnimatable.animateTo(
                1.0f,
                createDefaultScrollConfig<Float>(durationMillis = 75, easing = EasingCurves.standard)
            )
        }

        1 -> {
            radiusAnimatable.animateTo(
                1.0f,
                createDefaultScrollConfig<Float>(durationMillis = 225, easing = EasingCurves.alternate)
            )
        }

        2 -> {
            centerAnimatable.animateTo(
                1.0f,
                createDefaultScrollConfig<Float>(durationMillis = 225, easing = EasingCurves.standard)
            )
        }

        else -> {
            alphaAnimatable.animateTo(
                0.0f,
                createDefaultScrollConfig<Float>(durationMillis = 150, easing = EasingCurves.standard)
            )
        }
    }

}
