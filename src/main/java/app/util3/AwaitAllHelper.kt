package app.util3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext

/** The kotlinx.coroutines flow operators the app's view models call by name. */
object AwaitAllHelper {
    @JvmStatic
    fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** Emits every value of [flow] to [collector]. */
    suspend fun <T> collectInto(collector: FlowCollector<T>, flow: Flow<T>) = collector.emitAll(flow)

    /** The first value [flow] emits (the current value of a preferences read). */
    suspend fun <T> awaitAll(flow: Flow<T>): T = flow.first()
}
