/*
 * Provides suspend blocks for Compose: a pointer input block that forwards drag events to three
 * handler objects, and two coroutine blocks that move an elevation Animatable toward a target. The
 * elevation blocks infer which interaction the animatable last settled on by matching its target
 * against the configured elevations. They then pass both the old and the new interaction to
 * animateElevation.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardElevation
import androidx.compose.material3.animateElevation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import app.gestures.DragEndHandler
import app.ui3.AnchorPositionMapper
import app.ui.insets.ScrollPaddingState
import input.pointer.TypeRegistry
import kotlinx.coroutines.CoroutineScope

/**
 * Pointer input block that tracks drags while [enabled] is set.
 */
fun SizeAnimationJob(
    enabled: Boolean,
    triggeredHaptics: TypeRegistry,
    listState: ScrollPaddingState,
    canType: Float,
): suspend PointerInputScope.() -> Unit = {
    if (enabled) {
        // All three handlers share triggeredHaptics, listState and canType; when enabled is false
        // the block returns at once and no drag detector is installed.
        detectDragGestures(
            onDragStart = DragStartHandler(triggeredHaptics, listState, canType),
            onDragEnd = DragEndHandler(triggeredHaptics, 27),
            onDrag = AnchorPositionMapper(triggeredHaptics, listState, canType),
        )
    }
}

/**
 * Moves [animatable] to [target]: snaps while disabled, otherwise animates
 * from the interaction that produced the current elevation to [interaction].
 */
fun buttonElevationJob(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    elevation: ButtonElevation,
    interaction: Interaction?,
): suspend CoroutineScope.() -> Unit = {
    if (animatable.targetValue != target) {
        // When the target is unchanged, nothing is done, so repeated launches with the same target
        // neither snap nor restart an animation.
        if (!enabled) {
            // A disabled button jumps straight to the target without animating.
            animatable.snapTo(target)
        } else {
            // The current target is the elevation last animated to; matching uses Dp equality in
            // branch order, so if the pressed and hovered elevations are equal, Press wins.
            val lastElevation = animatable.targetValue
            val lastInteraction = when (lastElevation) {
                elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                elevation.hoveredElevation -> HoverInteraction.Enter()
                elevation.focusedElevation -> FocusInteraction.Focus()
                else -> null
            }
            // A null lastInteraction means the resting elevation matched none of the listed ones,
            // such as a default elevation.
            animatable.animateElevation(target, lastInteraction, interaction)
        }
    }
}

/**
 * Same as [buttonElevationJob], with the dragged elevation taken into account.
 */
fun cardElevationJob(
    animatable: Animatable<Dp, AnimationVector1D>,
    target: Dp,
    enabled: Boolean,
    elevation: CardElevation,
    interaction: Interaction?,
): suspend CoroutineScope.() -> Unit = {
    if (animatable.targetValue != target) {
        // Same snap-or-animate split as buttonElevationJob.
        if (!enabled) {
            animatable.snapTo(target)
        } else {
            val lastElevation = animatable.targetValue
            val lastInteraction = when (lastElevation) {
                elevation.pressedElevation -> PressInteraction.Press(Offset.Zero)
                elevation.hoveredElevation -> HoverInteraction.Enter()
                elevation.focusedElevation -> FocusInteraction.Focus()
                // Checked last, so a dragged elevation equal to an earlier one maps to that
                // earlier interaction; with pressed and dragged both at 6 dp, the result is a
                // Press.
                elevation.draggedElevation -> DragInteraction.Start()
                else -> null
            }
            animatable.animateElevation(target, lastInteraction, interaction)
        }
    }
}
