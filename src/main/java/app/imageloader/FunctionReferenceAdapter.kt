/*
 * Adapts one of three bound targets to a flow collector, with the target chosen by the integer i.
 * A value of 0 forwards painter states to a LifecycleOwner, 1 checks activity lifecycle states,
 * and any other value sends ingredient events into an EventSender channel. The reference property
 * describes the same target as a function reference. Equality and hashing rest only on that
 * reference, so two adapters over the same instance and index compare equal.
 */
package app.imageloader

import app.util4.AdaptedBoundReference
import app.util4.BoundReference
import app.util4.FunctionAdapter
import id.ActivityLifecycleSync
import app.coroutines.FlowCollector2
import s90.FunctionBase
import app.lifecycle2.ActivityLifecycleState
import app.lifecycle2.CreatedState
import app.lifecycle2.InitialState
import app.lifecycle2.ResumedState
import app.lifecycle2.StoppedState
import app.ui.compose6.EventSender
import app.ui.compose6.IngredientFlow

internal class FunctionReferenceAdapter(
    private val instance: Any,
    private val i: Int,
) : FlowCollector2<Any?>, FunctionAdapter {

    /**
     * A new reference is built on every read, so equals and hashCode compare freshly built objects
     * rather than a cached one.
     */
    override val reference: FunctionBase
        get() = when (i) {
            0 -> BoundReference(
                2,
                4,
                LifecycleOwner::class.java,
                instance as LifecycleOwner,
                "updateState",
                "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
            )

            1 -> BoundReference(
                2,
                4,
                ActivityLifecycleSync::class.java,
                instance as ActivityLifecycleSync,
                "syncActivityLifecycle",
                "syncActivityLifecycle(Lcom/cyridex/cosmetics/core/domain/models/lifecycle/ActivityLifecycleState;)V",
            )

            else -> AdaptedBoundReference(
                2,
                0,
                EventSender::class.java,
                instance as EventSender,
                "send",
                "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            )
        }

    /**
     * Any other collector that is also a FunctionAdapter counts as equal when its reference
     * matches, whatever its concrete class.
     */
    override fun equals(flowCollector: Any?): Boolean =
        flowCollector is FlowCollector2<*> && flowCollector is FunctionAdapter
                && reference == flowCollector.reference

    override fun hashCode(): Int = reference.hashCode()

    override suspend fun emit(state: Any?) {
        when (i) {
            0 -> (instance as LifecycleOwner).updateState(state as PainterState)
            1 -> {
                // Created, resumed and stopped states return with no further work; only the
                // initial state is rejected with an exception.
                when (state as ActivityLifecycleState) {
                    CreatedState,
                    ResumedState,
                    StoppedState,
                        -> Unit
                    InitialState -> throw IllegalArgumentException("ActivityLifecycleState can't be NotInitialized")
                }
            }
            else -> {
                // The cast throws ClassCastException if the flow emits anything other than an
                // IngredientFlow.
                val event: IngredientFlow = state as IngredientFlow
                val eventSender: EventSender = instance as EventSender
                eventSender.channel.send(event)
            }
        }
    }
}
