/*
 * Suspend helpers for scroll, placement and press animations. animatedScroll returns a scroll step
 * that springs from zero to the offset and passes scrollBy only each frame's increment.
 * animatePlacementDelta animates placementDelta so that the item's offset eases by totalDelta, and
 * clears the in-progress flags when the animation finishes. replacePress and delayedPress emit
 * press interactions: the first cancels any press still held, and the second first waits for the
 * tap delay when the node sits inside a scrolling container.
 */
package app.animation

import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.traverseAncestors
import androidx.compose.ui.unit.IntOffset
import app.placement.PlacementAnimation
import app.placement.PlacementSpecs
import app.pressable.PressDelays
import app.pressable.PressableNode
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

fun NestedScrollDelegate.animatedScroll(offset: Offset): suspend ScrollStepScope.() -> Unit {
    // previous holds the total that scrollBy has reported so far; e.g. animated value 30 with
    // previous 20 asks for 10, and if only 6 is consumed the next frame asks again for the rest.
    var previous = 0f
    return {
        val scope = this
        animate(0f, toFloat(offset), 0f, spring()) { value, _ ->
            previous += scrollBy(scope, value - previous)
        }
    }
}

suspend fun PlacementAnimation.animatePlacementDelta(spec: AnimationSpec<IntOffset>, totalDelta: IntOffset) {
    val animatable = placementDelta
    try {
        var finalSpec = spec
        // A running animation is only continued with a spring spec.
        if (animatable.isRunning) {
            finalSpec = if (spec is SpringSpec<*>) spec else PlacementSpecs.interruption
        }
        if (!animatable.isRunning) {
            // When idle, snapping to totalDelta makes the target zero: e.g. delta (40, 0) starts
            // at (40, 0) and slides to (0, 0); when running at (15, 0) the target becomes (-25,
            // 0).
            animatable.snapTo(totalDelta)
            onChanged()
        }
        val target = animatable.value - totalDelta
        placementDelta.animateTo(target, finalSpec) { onPlacementFrame(value, target) }
        // Reached only when animateTo completes; a cancellation skips both resets.
        setPlacementInProgress(false)
        movingAway = false
    } catch (ignored: CancellationException) {
    }
}

/**
 * Keeps at most one press in the state; with a null interactionSource nothing is emitted but the
 * state is still updated.
 */
suspend fun MutableState<PressInteraction.Press?>.replacePress(
    interactionSource: MutableInteractionSource?,
    position: Offset
) {
    val previous = value
    if (previous != null) {
        val cancel = PressInteraction.Cancel(previous)
        interactionSource?.emit(cancel)
        value = null
    }
    val press = PressInteraction.Press(position)
    interactionSource?.emit(press)
    value = press
}

suspend fun PressableNode.delayedPress(interactionSource: MutableInteractionSource, position: Offset) {
    var hasScrollableContainer = false
    // Returning false stops the traversal at the first matching ancestor, so the flag records only
    // whether one exists.
    traverseAncestors(ScrollableContainerKeys.traverseKey) {
        hasScrollableContainer = true
        false
    }
    var delayPress = hasScrollableContainer
    // The view walk runs only when no Compose ancestor matched, and ends at the first parent that
    // is not a ViewGroup.
    if (!delayPress) {
        // Views that delay their children's pressed state are scrolling containers.
        var parent: ViewParent? = requireView().parent
        while (parent is ViewGroup) {
            if (parent.shouldDelayChildPressedState()) {
                delayPress = true
                break
            }
            parent = parent.parent
        }
    }
    if (delayPress) {
        // A cancellation during this delay ends the call before any press is emitted.
        delay(PressDelays.tapIndication)
    }
    val press = PressInteraction.Press(position)
    interactionSource.emit(press)
    pressInteraction = press
}
