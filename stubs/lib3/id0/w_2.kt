// R8 short name id0.w_2 of kotlinx.coroutines.flow.Flow as compiled code calls it: w_2 is the real Flow, and
// b(collector, continuation) is its suspend collect called in compiled form (the continuation passed by hand).
package id0

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines.flow.Flow */
typealias w_2 = Flow<Any?>

/** Flow.collect(collector) in compiled form: returns COROUTINE_SUSPENDED or the finished value (Unit). */
@Suppress("UNCHECKED_CAST")
fun Flow<Any?>.b(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? {
    val flow = this
    val body: suspend () -> Unit = { flow.collect(collector) }
    return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
