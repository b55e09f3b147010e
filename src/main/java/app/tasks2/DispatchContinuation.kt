/*
 * Runs one of four suspend actions, chosen by the integer kind fixed at construction, and returns
 * that action's result. Each branch casts the stored target to the type it needs, so a target that
 * does not match its kind fails with a ClassCastException.
 */
package app.tasks2

import callbacks.SuspendAction
import com.google.firebase.messaging.s_2
import concurrency.CoroutineHelpers
import coroutines.Dispatcher
import engine.DefaultEngine
import frames.ContextClocks
import providers.ValueProvider
import reflection.Registry
import runtime.LambdaBase
import setup.Startup
import ui.ContentPackFooterComposable
import values.ValueHolder
import kotlin.coroutines.coroutineContext

class DispatchContinuation(private val target: Any, private val kind: Int) {
    /**
     * Passes the function as a LambdaBase with kind 3, so invokeSuspend takes the else branch and
     * runs it through the clock found in the current coroutine context.
     */
    constructor(function: Function1<*, *>) : this(function as LambdaBase, 3)

    @Suppress("CyclomaticComplexMethod")
    suspend fun invokeSuspend(): Any? =
        when (kind) {
            // Runs a CommunityTaskBody built from the target on the dispatcher held in the
            // target's a field.
            0 -> CoroutineHelpers.runOn(
                (target as s_2).a as Dispatcher,
                CommunityTaskBody(target, null, 1),
            )
            1 -> (target as SuspendAction)()
            2 -> {
                // Registers the engine and calls Startup.ensure before the composable is built, so
                // setup finishes before any content exists; the label is the held value's text, or
                // "null" when the provider or its holder gives null.
                Registry.register(DefaultEngine.instance, "Ktor Client")
                Startup.ensure()
                ContentPackFooterComposable(
                    ((target as ValueProvider).get() as ValueHolder?)?.value?.toString() ?: "null",
                )
            }
            else -> ContextClocks.fromContext(coroutineContext).runFunction(target as LambdaBase)
        }
}
