@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package h7

import androidx.room.TransactionElement
import kotlin.coroutines.ContinuationInterceptor

/**
 * Stands for androidx.room.TransactionElement itself (internal to Room; the element Room puts into a transaction's
 * coroutine context, so callers cast to the real class). c = its context key (the companion Key), a = its
 * transactionDispatcher. Callers import h7.a / h7.c.
 */
typealias a0_2 = TransactionElement

val TransactionElement.Key.c: TransactionElement.Key get() = this

val TransactionElement.a: ContinuationInterceptor get() = transactionDispatcher
