package ripple

import app.state5.MutationState
import app.state5.VectorUtils
import concurrent.EventChannel
import geometry.PackedPoint
import runtime.ComposeRuntimeHelper
import runtime.ComposerKey
import runtime.MutableStateHolder
import scoping.withDispatcher
import tasks.launchTask

/**
 * origin is null for unbounded ripples until the first draw. bound is the target radius.
 */
class RippleState(
    var origin: PackedPoint?,
    val bound: Float,
    val bounded: Boolean
) {

    /**
     * The start radius stays null until the first draw sets it from the canvas size.
     */
    var radius: Float? = null

    var center: PackedPoint? = null

    /** Animates the ripple's alpha value */
    val alphaAnimatable: MutationState = VectorUtils.createAnimatable(0.0f)

    /** Animates the ripple's radius */
    val radiusAnimatable: MutationState = VectorUtils.createAnimatable(0.0f)

    /** Animates the ripple's center */
    val centerAnimatable: MutationState = VectorUtils.createAnimatable(0.0f)

    /** Signalled when the ripple is allowed to fade out */
    val events: EventChannel = EventChannel(true).apply { attachParent(null) }

    /** Set once the fade-in animations have finished */
    val disappearing: MutableStateHolder<Boolean> = ComposeRuntimeHelper.createState(false, ComposerKey.structural)

    /** Set once the ripple has been asked to finish */
    val pressed: MutableStateHolder<Boolean> = ComposeRuntimeHelper.createState(false, ComposerKey.structural)


    /**
     * Starts the fade-in, marks the ripple disappearing, then waits on events. The fade-out starts
     * only after events.receive returns.
     */
    suspend fun finishRipple() {
        withDispatcher {
            launchTask { animateVariant(0) }
            launchTask { animateVariant(1) }
            launchTask { animateVariant(2) }
        }
        disappearing.value = true
        events.receive()
        withDispatcher {
            launchTask { animateVariant(3) }
        }
    }
}
