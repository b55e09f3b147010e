package fd0

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Stands for kotlinx.coroutines.Dispatchers (R8 name fd0.s0_2): a is Default, b is Unconfined. */
object s0_2 {
    @JvmField val a: CoroutineDispatcher = Dispatchers.Default
    @JvmField val b: CoroutineDispatcher = Dispatchers.Unconfined
}

/** CoroutineDispatcher.dispatch under its R8 name. */
fun CoroutineDispatcher.Z(context: CoroutineContext, block: Runnable) = dispatch(context, block)
