package app.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' withContext for the app's compiled suspend state machines, which pass their continuation. */
object CoroutineHelpers {
    /**
     * Runs the suspend block [task] on [executor] and hands its result to [continuation]: returns the result, or
     * COROUTINE_SUSPENDED when the block suspends (the continuation is resumed with the result later).
     */
    @JvmStatic
    fun withContext(executor: Executor, task: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = task as suspend CoroutineScope.() -> Any?
        @Suppress("UNCHECKED_CAST")
        return suspend { kotlinx.coroutines.withContext(executor.asCoroutineDispatcher(), block) }
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
