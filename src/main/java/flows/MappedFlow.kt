package flows

import barcode2.BarcodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import scan.BarcodeScan

/**
 * An R8-merged map over [upstream], told apart by [kind]. Kind 20 (the barcode repository's analyzerQueue): each
 * barcode the analyzer read becomes the lookup to make of it (scan.BarcodeScan, what the repository's analyzeBarcode
 * takes); no reading yet, null.
 * Kind 7 (the skin helper's user flow, data.UserRepositoryImpl.userFlow()): whether the active user is
 * signed in.
 */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            collector.emit(
                when (kind) {
                    20 -> (value as BarcodeResult?)?.let { BarcodeScan(it.barcode, it.format.name) }
                    7 -> (value as app.user.ReviewModel?)?.type == app.user.UserType.LOGGED_IN
                    else -> throw AssertionError(kind)
                },
            )
        }
    }
}
