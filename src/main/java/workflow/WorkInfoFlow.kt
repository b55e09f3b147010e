package workflow

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Kind 2: the latest work of a unique work's chain (the last one enqueued), or null while there is none. */
@Suppress("FunctionName")
fun WorkInfoFlow(flow: Flow<List<WorkInfo>>, kind: Int): Flow<WorkInfo?> = when (kind) {
    2 -> flow.map { it.lastOrNull() }
    else -> throw AssertionError(kind)
}
