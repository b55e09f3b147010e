package app.results

import androidx.work.Data
import androidx.work.WorkInfo

/**
 * A review worker's WorkInfo as app.coroutines4.SwitchingCollector reads it: its state (status, compared by
 * ordinal: ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED) and its output data (extras: REVIEW_ID_EXTRA,
 * THROWABLE_EXTRA).
 */
typealias ProfileResultListener = WorkInfo

val WorkInfo.status: WorkInfo.State get() = state

val WorkInfo.extras: Data get() = outputData

val Data.values: Map<String, Any?> get() = keyValueMap
