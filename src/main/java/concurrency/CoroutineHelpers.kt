package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' launch and withContext for the app's hand-written suspend lambdas (Function2 objects). */
object CoroutineHelpers {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, defaults: Int): Job =
        coroutines.CoroutineHelpers.launch(scope, context, start, block, defaults)

    /** Runs [block] in [context] and gives its result. */
    suspend fun runInContext(context: CoroutineContext, block: Function2<*, *, *>): Any? {
        @Suppress("UNCHECKED_CAST")
        return withContext(context, block as suspend CoroutineScope.() -> Any?)
    }

    /** Runs [block] in [context] and gives its result. */
    suspend fun runOn(context: CoroutineContext, block: Function2<*, *, *>): Any? = runInContext(context, block)
}
