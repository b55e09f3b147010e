/*
 * Animates the flow builder toward the current UV index value, but only when that target is above
 * zero; otherwise it returns without animating.
 */
package app.animation2

import animation.CoroutineHelpers
import flow.FlowBuilder
import state.ComposeState
import units.Dimension

suspend fun uvProgressAnimation(
    animatable: FlowBuilder,
    uvIndexState: ComposeState<Dimension>
) {
    // Only animate towards a positive target value.
    if (uvIndexState.value.value.compareTo(0f) > 0) {
        CoroutineHelpers.animateTo(animatable, uvIndexState.value.value)
    }
}
