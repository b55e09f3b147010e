package fd0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Stands for kotlinx.coroutines' CoroutineContextKt helpers (R8 name fd0.a0_2): c hands on to the real
 * updateUndispatchedCompletion (internal to Kotlin, reached through reflection) and wraps its result,
 * whose g0() is clearThreadContext(); a joins two contexts for a new coroutine; b is the real
 * CoroutineScope.newCoroutineContext.
 */
class a0_2 private constructor(private val coroutine: Any) {
    /** clearThreadContext: true when the caller is to restore the thread context. */
    fun g0(): Boolean = coroutine.javaClass.getMethod("clearThreadContext").invoke(coroutine) as Boolean

    companion object {
        private val update by lazy {
            Class.forName("kotlinx.coroutines.CoroutineContextKt").getMethod(
                "updateUndispatchedCompletion", Continuation::class.java, CoroutineContext::class.java, Any::class.java
            )
        }

        @JvmStatic
        fun c(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): a0_2? =
            update.invoke(null, continuation, context, oldValue)?.let { a0_2(it) }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(original: CoroutineContext, appended: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext = original + appended

        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        fun b(scope: CoroutineScope, context: CoroutineContext): CoroutineContext = scope.newCoroutineContext(context)
    }
}
