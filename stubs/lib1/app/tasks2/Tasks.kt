// R8 names under app.tasks2 of merged compiled classes, as compiled code uses them.
package app.tasks2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Stands for a service class under an R8 name (app.tasks2.a3_2): a is its coroutine context, s sets its active flag. */
open class a3_2(@JvmField val a: CoroutineContext = EmptyCoroutineContext) {
    @JvmField var active: Boolean = false

    fun s(active: Boolean) {
        this.active = active
    }
}

/** Stands for a merged Runnable (R8 name app.tasks2.b4_2, kind, shared value, subject) that a dispatcher runs. */
class b4_2(@JvmField val kind: Int, @JvmField val value: Any?, @JvmField val subject: Any?) : Runnable {
    override fun run() {
        (subject as? Runnable)?.run()
    }
}

/**
 * Stands for the compiled suspend lambda of a retrying call (R8 name app.tasks2.e5_2: owner, attempts,
 * block, completion): runs block, trying again after a failure until attempts (at least one) are used up.
 */
class e5_2(@JvmField val owner: Any?, @JvmField val attempts: Int, @JvmField val block: Function1<*, *>, completion: Continuation<*>?) :
    Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = {
            var left = maxOf(1, attempts)
            while (true) {
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { (block as Function1<Continuation<Any?>, Any?>).invoke(it) }
                    break
                } catch (e: Throwable) {
                    if (--left <= 0) throw e
                }
            }
        }
        return (body as Function1<Continuation<Any?>, Any?>).invoke(continuation)
    }
}

/** Stands for a merged flow (R8 name app.tasks2.f0_2, source and kind): emits the source's values, or the source once. */
class f0_2(@JvmField val source: Any?, @JvmField val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (source is Flow<*>) (source as Flow<Any?>).collect(collector) else collector.emit(source)
    }
}

/** Stands for a flow source under an R8 name (app.tasks2.s3_2): c gives its flow. */
interface s3_2 {
    fun c(): Flow<Any?>
}
