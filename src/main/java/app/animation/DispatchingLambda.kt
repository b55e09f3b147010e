/*
 * Runs one of many small callbacks through a single Function1, choosing the branch by caseId. The
 * receiver and argument are fixed when the object is built, and p1 is supplied at call time. Each
 * branch casts these three values to the types it expects. Branches that only act return Unit. The
 * others return a value: a TransitionPair, a mapped row, a list of span constraints, or a handler
 * object that keeps what it needs to undo a registration. Values of the wrong type for a branch
 * fail with ClassCastException at the cast.
 */
package app.animation

import android.content.Context
import android.os.CancellationSignal
import android.view.MotionEvent
import android.view.View
import app.activity.ResultLauncher
import app.anchored.RequestQueue
import app.anchored.UpdateQueue
import app.anchoring.AnchoredDragHandler
import app.anchoring.AnchoredDragScope
import app.channels.ChannelResults
import app.channels.MessageChannel
import app.cleanup.EffectCleanup
import app.collections.ItemVector
import app.datastore.UpdateMessage
import app.effects.DisposableEffectHandler
import app.futures.FutureCompleter
import app.geometry.OffsetMath
import app.grid.GridLineProvider
import app.grid.ItemSpan
import app.insets.WindowInsetsHolder
import app.jobs.CancellableJob
import app.jobs.DeferredValue
import app.layout.LayoutElement
import app.mapping.ItemMapper
import app.modifier.ModifierChain
import app.transform.TransitionSpecs
import app.navigation.NavigationController
import app.nodes.NodeLocals
import app.permissions.PermissionState
import app.permissions.PermissionsState
import app.platform.ConfigurationListener
import app.platform.LocalKeys
import app.platform.PointerTracking
import app.platform.ResourceListener
import app.platform.TextInputService
import app.platform.TextInputSessionRunner
import app.platform.ViewSettings
import app.pointer.PointerChange
import app.pointer.TouchDispatchState
import app.pointer.TouchInterop
import app.popup.PopupDisposer
import app.popup.PopupLayoutView
import app.popup.PositionProvider
import app.registry.EntryRegistry
import app.rows.RowContent
import app.runtime.FloatState
import app.screens.Screen
import app.support.SpanConstraints
import app.support.VelocityRecorder
import app.text.TextInputNode
import app.transitions.TransitionPair
import app.transitions.TransitionScope
import app.units.PackedConstraints
import app.units.VelocityParts
import app.viewcompat.ViewInsetsApi
import app.viewcompat.ViewInsetsCompat
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * Lambda(1) declares arity one, matching invoke(p1). Branches that ignore p1 use only the captured
 * receiver and argument, so the caller may pass anything for it.
 */
class DispatchingLambda(val caseId: Int, val receiver: Any?, val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val receiver = this.receiver
        val argument = this.argument
        // Any caseId without its own branch, including negative ones, falls through to the final
        // else branch.
        return when (caseId) {
            0 -> {
                ((receiver as RequestQueue).requests as ItemVector).remove(argument as PendingRequest)
                Unit
            }
            1 -> {
                val change = p1 as PointerChange
                val tracker = receiver as VelocityRecorder
                // The change must be added to the recorder before the velocity is computed, so
                // that the velocity includes this final change.
                PointerTracking.addChange(tracker, change)
                val node = argument as FrameListener
                val maxVelocity =
                    (NodeLocals.read(node, LocalKeys.viewConfiguration) as ViewSettings).maximumFlingVelocity()
                // Both axes are capped by the same maximum fling velocity from the node's view
                // configuration.
                val velocity = tracker.calculateVelocity(PointerTracking.packVelocity(maxVelocity, maxVelocity))
                // Clears the samples so the next gesture starts with an empty history.
                tracker.resetTracking()
                val channel = node.channel
                // With no channel, the stop event and the computed velocity are dropped.
                if (channel != null) {
                    val x = VelocityParts.x(velocity)
                    val y = VelocityParts.y(velocity)
                    // A NaN axis is replaced by 0 before sending. For example, a velocity of (NaN,
                    // 120) is sent as (0, 120).
                    val cleaned = PointerTracking.packVelocity(
                        if (x.isNaN()) 0.0f else x,
                        if (!y.isNaN()) y else 0.0f
                    )
                    channel.trySend(DragStoppedEvent(cleaned))
                }
                Unit
            }
            2 -> {
                val event = p1 as DragDelta
                val handler = receiver as AnchoredDragHandler
                val node = argument as SwipeableNode
                // Reversal negates the whole offset. For example, a delta of (3, -5) becomes (-3,
                // 5), and a vertical node then uses 5.
                val delta = OffsetMath.times(if (node.reverseDirection) -1.0f else 1.0f, event.delta)
                val orientation = node.orientation
                val amount = if (orientation == Orientation.Vertical) OffsetMath.y(delta) else OffsetMath.x(delta)
                val state = handler.state
                val dragScope = state.dragScope as AnchoredDragScope
                // The new offset is computed from the handler's state and written to the drag
                // scope's target. The last velocity is set to zero because a drag step carries no
                // fling speed.
                val newOffset = state.newOffsetForDelta(amount)
                val target = dragScope.state
                (target.offset as FloatState).set(newOffset)
                (target.lastVelocity as FloatState).set(0.0f)
                Unit
            }
            3 -> {
                val event = p1 as DragDelta
                val handler = receiver as ScrollDragHandler
                val logic = argument as ScrollingLogic
                // The scroll delta is built from event.delta with OffsetMath.withComponent,
                // choosing the variant by orientation.
                val delta = if (logic.orientation == Orientation.Horizontal) {
                    OffsetMath.withComponent(0.0f, 1, event.delta)
                } else {
                    OffsetMath.withComponent(0.0f, 2, event.delta)
                }
                val scrolling = handler.logic
                // This must be set before the branch below, because applyToScroll reads the field
                // as its source argument.
                scrolling.latestScrollSource = 1
                val overscroll = scrolling.overscroll
                // Overscroll takes the delta only when the state can scroll in at least one
                // direction. Otherwise the delta goes straight to performScroll.
                if (overscroll != null && (scrolling.state.canScrollForward() || scrolling.state.canScrollBackward())) {
                    overscroll.applyToScroll(delta, scrolling.latestScrollSource, scrolling.performScrollForOverscroll)
                } else {
                    ScrollingLogic.performScroll(scrolling, scrolling.scrollScope, delta, 1)
                }
                Unit
            }
            4 -> {
                val accumulator = receiver as ZeroAnimator
                val pending = accumulator.value
                // The accumulator is cleared before the callback runs, so the callback sees it
                // already at zero and the pending amount is handed over once.
                accumulator.value = 0.0f
                (argument as (Float) -> Any?).invoke(pending)
                Unit
            }
            5 -> {
                val specs = receiver as TransitionSpecs
                val navigation = argument as NavigationController
                // Both specs are looked up for the navigation controller's current entry at the
                // time of the call.
                val enter = specs.enterTransition(navigation.current())
                val exit = specs.exitTransition(navigation.current())
                TransitionPair(enter, exit)
            }
            6 -> {
                val scope = p1 as TransitionScope
                // The default pair comes from the captured lambda. It is kept only for a side that
                // the chosen screen does not override.
                val base = (receiver as DispatchingLambda).invoke(scope) as TransitionPair
                val navigation = argument as NavigationController
                val ordinal = navigation.current().ordinal
                // Ordinals 1 and 2 look at the entering content, and every other ordinal looks at
                // the exiting content.
                val screen = if (ordinal != 1 && ordinal != 2) {
                    scope.exitContent() as Screen?
                } else {
                    scope.enterContent() as Screen?
                }
                // A screen that implements TransitionSpecs replaces both transitions. A null
                // screen, or one without specs, keeps the default pair.
                val spec = screen as? TransitionSpecs
                val enter = if (spec != null) spec.enterTransition(navigation.current()) else base.enter
                val exit = if (spec != null) spec.exitTransition(navigation.current()) else base.exit
                TransitionPair(enter, exit)
            }
            7, 8 -> {
                // The index selects an item from the captured list. An index outside the list
                // throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                (receiver as ItemMapper).invoke((argument as List<*>)[index])
            }
            9 -> {
                val event = p1 as MotionEvent
                val interop = argument as TouchInterop
                // Only ACTION_DOWN records the handler's result: state 2 when it returns true, 3
                // otherwise. Later actions of the gesture are forwarded without changing the
                // state.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val dispatch = receiver as TouchDispatchState
                    dispatch.state = if (interop.onTouchEvent.invoke(event) as Boolean) 2 else 3
                } else {
                    interop.onTouchEvent.invoke(event)
                }
                Unit
            }
            10 -> {
                val cause = p1 as Throwable?
                (receiver as ScopeCancelledCallback).invoke(cause)
                // The callback runs first. The channel is then closed with the same cause, and its
                // remaining messages are drained.
                val messages = (argument as UpdateQueue).messages as MessageChannel
                messages.close(false, cause)
                while (true) {
                    // The loop ends at the first tryReceive that yields no value. Each message
                    // received before that has its ack failed.
                    val next = ChannelResults.getOrNull(messages.tryReceive()) ?: break
                    val message = next as UpdateMessage
                    message.ack.completeExceptionally(
                        cause ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                    )
                }
                Unit
            }
            11 -> {
                val cause = p1 as Throwable?
                val completer = receiver as FutureCompleter
                // A null cause means the deferred value finished normally, so its completed value
                // is read and passed on.
                if (cause != null) {
                    if (cause is CancellationException) {
                        completer.attemptedSetting = true
                        val future = completer.future
                        // The tag and both future references are cleared only when the delegate's
                        // cancel returns true. attemptedSetting is set either way.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        completer.setException(cause)
                    }
                } else {
                    completer.set((argument as DeferredValue).getCompleted())
                }
                Unit
            }
            12 -> {
                val insets = receiver as WindowInsetsHolder
                val view = argument as View
                val listener = insets.insetsListener
                // Listeners are installed only on the first access. Every call increments the
                // count, so two calls install once and leave the count at 2.
                if (insets.accessCount == 0) {
                    ViewInsetsApi.applyInsetsListener(view, listener)
                    // Insets are requested again only when the view is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsCompat.applyAnimationCallback(view, listener)
                }
                insets.accessCount++
                DisposableEffectHandler(1, insets, view)
            }
            13 -> {
                val state = receiver as PermissionsState
                state.launcher = argument as ResultLauncher
                // The launcher is stored before the cleanup object is returned.
                EffectCleanup(state, 3)
            }
            14 -> {
                val results = p1 as Map<String, Boolean?>
                val state = receiver as PermissionsState
                // A result key with no matching tracked permission, or with a null value, is
                // skipped.
                for (permission in results.keys) {
                    val match = (state.permissions as Iterable<*>).firstOrNull {
                        (it as PermissionState).permission == permission
                    } as PermissionState?
                    if (match != null && results[permission] != null) {
                        match.refreshStatus()
                    }
                }
                (argument as (Map<String, Boolean?>) -> Any?).invoke(results)
                Unit
            }
            15 -> {
                val granted = p1 as Boolean
                (receiver as PermissionState).refreshStatus()
                (argument as (Boolean) -> Any?).invoke(granted)
                Unit
            }
            16 -> {
                val line = (receiver as GridLineProvider).lineAt((p1 as Number).toInt())
                var itemIndex = line.firstItemIndex
                val spans = line.spans as List<*>
                val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
                val constraints = argument as SpanConstraints
                var offset = 0
                // Item indices rise by one per span, and the offset adds up the span widths. For
                // example, first index 4 with spans [1, 2, 1] gives (4, forSpan(0,1)), (5,
                // forSpan(1,2)) and (6, forSpan(3,1)). Empty spans give an empty list.
                for (index in 0 until spans.size) {
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    result.add(Pair(itemIndex, PackedConstraints(constraints.forSpan(offset, span))))
                    itemIndex++
                    offset += span
                }
                result
            }
            17, 18, 19, 20, 23, 24 -> {
                val index = (p1 as Number).toInt()
                (receiver as RowContent).invoke((argument as List<*>)[index])
            }
            21 -> {
                val registry = receiver as EntryRegistry
                // The entry is removed now. The returned handler keeps the registry and the entry.
                registry.entries.remove(argument)
                DisposableEffectHandler(2, registry, argument)
            }
            22 -> {
                val modifier = p1 as ModifierChain
                (receiver as LayoutElement).applyModifier(modifier.combine(argument as ModifierChain))
                Unit
            }
            25 -> {
                val popup = receiver as PopupLayoutView
                // The provider is set before the refresh, so the new position uses it.
                popup.setPositionProvider(argument as PositionProvider)
                popup.refreshPosition()
                PopupDisposer()
            }
            26 -> {
                val signal = receiver as CancellationSignal
                // The signal is cancelled first, then the job with a null cause.
                signal.cancel()
                (argument as CancellableJob).cancel(null)
                Unit
            }
            27 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = argument as ConfigurationListener
                // The callbacks are registered on the application context rather than the given
                // context. The returned handler keeps both the context and the callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                DisposableEffectHandler(5, context, callbacks)
            }
            28 -> {
                val context = receiver as Context
                val applicationContext = context.applicationContext
                val callbacks = argument as ResourceListener
                applicationContext.registerComponentCallbacks(callbacks)
                DisposableEffectHandler(6, context, callbacks)
            }
            else -> {
                val owner = receiver as TextInputNode
                val service = argument as TextInputService
                // Builds the session runner for the node, with the service wrapped in an
                // IndexedCallback.
                TextInputSessionRunner(owner, IndexedCallback(service, 28))
            }
        }
    }
}
