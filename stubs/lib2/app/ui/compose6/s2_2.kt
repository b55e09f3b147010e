@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE", "UNCHECKED_CAST")

package app.ui.compose6

import androidx.paging.SimpleProducerScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Stands for androidx.paging.SimpleProducerScope itself (internal to paging; the producer of paging's
 * simpleChannelFlow): a(block, continuation) = awaitClose(block) in compiled form. Callers import app.ui.compose6.a.
 */
typealias s2_2 = SimpleProducerScope<Any?>

fun SimpleProducerScope<*>.a(block: Function0<*>, continuation: Continuation<*>): Any? =
    suspend { awaitClose { block() } }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
