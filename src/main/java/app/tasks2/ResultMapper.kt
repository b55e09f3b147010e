/*
 * Wraps a downstream collector of ProductBase so that raw payloads can be emitted into it. Each
 * value is cast by kind, with 0 meaning a result payload and anything else a record payload. It is
 * then mapped by processing status to a UI model, Unsupported, or Loading, and forwarded.
 */
package app.tasks2

import product3.Loading
import product3.ProductBase
import product3.Unsupported
import app.records.RecordPayload
import app.results.ResultPayload
import app.status.ProcessingStatus
import app.ui.compose.toUiReport
import app.ui.compose.toUiResult
import kotlinx.coroutines.flow.FlowCollector

class ResultMapper(
    private val delegate: FlowCollector<ProductBase>,
    private val name: String,
    private val kind: Int
) : FlowCollector<Any?> {
    /**
     * A null value, or missing details or status, yields Loading(name), so an empty emission shows
     * as loading.
     */
    override suspend fun emit(value: Any?) {
        val mapped: ProductBase = when (kind) {
            0 -> {
                val r = value as ResultPayload?
                when (r?.details?.status) {
                    // COMPLETED, PARTIAL and FAILED all go through toUiReport.
                    ProcessingStatus.COMPLETED, ProcessingStatus.PARTIAL, ProcessingStatus.FAILED -> r.toUiReport()
                    ProcessingStatus.UNSUPPORTED -> Unsupported(name)
                    else -> Loading(name)
                }
            }
            else -> {
                // Any kind other than 0, such as 1, is read as a RecordPayload.
                val r = value as RecordPayload?
                when (r?.info?.status) {
                    ProcessingStatus.COMPLETED, ProcessingStatus.PARTIAL, ProcessingStatus.FAILED -> r.toUiResult()
                    ProcessingStatus.UNSUPPORTED -> Unsupported(name)
                    else -> Loading(name)
                }
            }
        }
        // Exactly one mapped value is forwarded for each upstream emission.
        delegate.emit(mapped)
    }
}
