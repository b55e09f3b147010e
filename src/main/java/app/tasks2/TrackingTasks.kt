package app.tasks2

import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import scan.ScanResult
import scan.ScanSource

/** TrackingRepository.trackHome (kind 4): the home screen was opened, sent through homeTracker. */
class TrackingTask(
    private val owner: TrackingRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.homeTracker.sender.track(AnalyticsEvent("Screen: Home"))
    }
}

/**
 * TrackingRepository.trackProductScan (kind 1): a scan's source and result, read in that order, sent
 * through productScanTracker as "Screen: Product scan" (the first commit's SuspendTask.logProductScan name).
 */
class PairTrackingTask(
    private val owner: TrackingRepository,
    private val source: ScanSource,
    private val result: ScanResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.productScanTracker.sender.track(
            AnalyticsEvent("Screen: Product scan", mapOf("source" to source.toString(), "result" to result.toString()))
        )
    }
}
