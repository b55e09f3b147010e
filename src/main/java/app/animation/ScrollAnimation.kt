/*
 * Runs one fling for the controller along its main axis and writes the result into the matching
 * component of the animated state, leaving the other component as it was.
 */
package app.animation

import state.AnimatedState
import units.Velocity

class ScrollAnimation(
    private val owner: ScrollController,
    private val initialState: AnimatedState,
    private val offset: Velocity
) {

    suspend operator fun invoke(scope: DragScope) {
        val orientation = Orientation.Horizontal
        val controller: ScrollController = this.owner
        val flingScope = FlingScope(controller, scope)
        val handler: FlingHandler = controller.flingHandler
        val state: AnimatedState = this.initialState
        val start: Velocity = state.value
        // The controller's axis picks x or y. applyDirection is applied before the fling and again
        // to its result, so the handler sees the adjusted sign and the stored value is mapped
        // back.
        val resolved: Float = controller.applyDirection(if (controller.orientation == orientation) offset.x else offset.y)
        val delta: Float = controller.applyDirection(handler.fling(flingScope, resolved))
        if (controller.orientation == orientation) {
            state.value = start.copy(x = delta)
        } else {
            state.value = start.copy(y = delta)
        }
    }
}
