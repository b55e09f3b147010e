/*
 * Builds and sends one product analytics event chosen by a case number, through a tracker taken
 * from the tracking repository. Case 0 reports a finished manual search, 1 a daily scan tap, 2 a
 * report-mistake tap and any other the Scoring Method screen; only case 0 accepts a null product
 * id.
 */
package app.tasks2

import app.analytics.FoundCategory
import app.analytics.ManualSearchProductComplete
import app.analytics.NotFound
import events.AnalyticsEvent
import events.TapEvent

class ProductAnalyticsContinuation(
    private val caseId: Int,
    private val viewModel: TrackingRepository,
    private val productId: String?,
) {

    suspend fun track() {
        when (caseId) {
            0 -> trackManualSearchComplete()
            1 -> trackDailyScanTap()
            2 -> trackVelroVioTap()
            else -> trackScoringMethodScreen()
        }
    }

    // Manual Search complete
    suspend fun trackManualSearchComplete() {
        val tracker = viewModel.manualSearchProductTracker
        // A null id gives the NotFound result, and any other id gives the found category.
        val complete = ManualSearchProductComplete(
            result = if (productId == null) NotFound else FoundCategory.INSTANCE,
            productId = productId,
        )
        val properties = mutableMapOf("result" to complete.result.value)
        val product = complete.productId
        // product_id is only added when an id is present, so a null id sends the result alone.
        if (product != null) {
            properties["product_id"] = product
        }
        val event = AnalyticsEvent(
            name = "Manual Search complete",
            properties = properties.toMap(),
        )
        tracker.sender.send(event)
    }

    // DailyScan
    suspend fun trackDailyScanTap() {
        val tracker = viewModel.popularProductTracker
        // The !! throws before anything is sent when productId is null; the two TapEvent cases
        // behave the same way.
        val event = AnalyticsEvent(
            name = "Daily_scan_tap",
            properties = mapOf("product_ID" to productId!!),
        )
        tracker.sender.send(event)
    }

    // Report mistake
    suspend fun trackVelroVioTap() {
        val tracker = viewModel.productTracker
        val event = TapEvent(
            name = "Report_mistake_tap",
            properties = mapOf("product_id" to productId!!),
        )
        tracker.sender.send(event)
    }

    // Screen: Scoring Method
    suspend fun trackScoringMethodScreen() {
        val tracker = viewModel.productTracker
        val event = TapEvent(
            name = "Screen: Scoring Method",
            properties = mapOf("product_id" to productId!!),
        )
        tracker.sender.send(event)
    }
}
