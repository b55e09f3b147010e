package steps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** The my-reviews view model's distinctUntilChanged over its pages (kind 20) and its stored rows (kind 16). */
@Suppress("FunctionName")
fun <T> ReviewFlowStep(flow: Flow<T>, kind: Int): Flow<T> = when (kind) {
    16, 20 -> flow.distinctUntilChanged()
    else -> throw AssertionError(kind)
}
