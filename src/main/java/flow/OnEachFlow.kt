package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * [upstream] with [action] run on each value before it goes on (kotlinx's onEach), as the skin helper's view model
 * builds it (kind 0, the one form it uses).
 */
@Suppress("FunctionName")
fun <T> OnEachFlow(upstream: Flow<T>, action: suspend (T) -> Unit, kind: Int): Flow<T> = when (kind) {
    0 -> upstream.onEach(action)
    else -> throw AssertionError(kind)
}
