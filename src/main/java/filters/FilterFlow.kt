package filters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** Kind 3: the values that are there (filterNotNull). */
@Suppress("FunctionName")
fun <T : Any> FilterFlow(flow: Flow<T?>, kind: Int): Flow<T> = when (kind) {
    3 -> flow.filterNotNull()
    else -> throw AssertionError(kind)
}
