package dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatcher the view models take as their default or IO dispatcher. */
typealias Dispatcher = CoroutineDispatcher

/** A coroutine scope that owners (view models, trackers, controllers) launch their work in. */
typealias ViewModelOwnerDispatcher = CoroutineScope

/** The IO dispatcher, for DataStore and database work. */
object IoScheduler {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}

/** The DI graph's dispatcher binding: view models and controllers get the IO dispatcher. */
object DispatcherModule {
    @JvmStatic
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO
}

/**
 * withContext for compiled coroutine bodies that pass their own continuation: runs [block] on
 * [context] and returns its result, or COROUTINE_SUSPENDED when it suspended (the continuation is
 * then resumed with the result).
 */
object ContextSwitcher {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        val call: suspend () -> Any? = { kotlinx.coroutines.withContext(context, body) }
        return call.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
