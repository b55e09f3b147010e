package app.transforms

import androidx.paging.PagingData
import androidx.paging.map as pagingMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Paging's PagingData.map, taking the transform in the compiled form the app's merged suspend lambdas have
 * (a Function2 of the item and the continuation, e.g. app.tasks2.SuspendMapper): each item is mapped by invoking it.
 */
@Suppress("UNCHECKED_CAST")
fun PagingData<Any>.map(transform: Function2<Any?, Continuation<Any?>, Any?>): PagingData<Any> =
    pagingMap { item: Any ->
        suspendCoroutineUninterceptedOrReturn<Any> { cont -> transform.invoke(item, cont as Continuation<Any?>) }
    }
