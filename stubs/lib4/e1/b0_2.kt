package e1

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stands for androidx.compose.foundation.lazy.LazyListState (R8 name e1.b0_2): the real type (Java callers name it directly). */
typealias b0_2 = LazyListState

/**
 * LazyListState.scrollToItem$default in its compiled form (R8 name e1.b0_2.f): scrolls to the item with
 * no offset; answers COROUTINE_SUSPENDED or Unit.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListState.Companion.f(state: LazyListState, index: Int, continuation: Continuation<*>): Any? =
    suspend { state.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
