/*
 * Steps through a fixed enum list and sends one state update per entry to a screen model, using an
 * object from AppUtils.ticker built with the scope's d(). pollProducts wraps each LoadingText
 * textRes in a LoadingState for ScanViewModel at 1500L. pollTextEntries sends each TextEntry in a
 * StateUpdate to SearchScreenModel at 2000L. Both call a() on that object once before the first
 * entry and again between entries.
 */
package app.belnolin.merge

import app.productdetails.LoadingText
import app.productdetails.ToProductAnalyzingDialogType
import app.reducers.ProductStateUpdate
import app.search.SearchScreenModel
import app.texts.TextEntry
import product.ui.LoadingState
import app.updates.StateUpdate
import fd0.g0_2
import hd0.a0_2
import app.codec2.c_2
import hd0.a
import app.codec2.AppUtils
import fd0.d

class ScanPollJob {

    suspend fun pollProducts(scope: g0_2, lifecycle: ScanViewModel) {
        val products = LoadingText.entries
        val delayJob: a0_2 = AppUtils.ticker(1500L, scope.d())
        // With an empty list no update is sent and a() is never called.
        if (products.isNotEmpty()) {
            delayJob.a()
            for (index in 0 until products.size) {
                if (index <= products.size - 1) {
                    val item = products[index]
                    val productUiModel = LoadingState(item.textRes)
                    lifecycle.updateState(ProductStateUpdate(productUiModel, null, ToProductAnalyzingDialogType))
                } else {
                    lifecycle.recognizeJob?.cancel(null)
                    lifecycle.recognizeJob = null
                }
                // Skips the call after the last entry, so with three entries a() runs three times:
                // before index 0 and after indices 0 and 1.
                if (index + 1 < products.size) {
                    delayJob.a()
                }
            }
        }
    }

    suspend fun pollTextEntries(scope: g0_2, lifecycle: SearchScreenModel) {
        val textEntries = TextEntry.entries
        val deferred: a0_2 = AppUtils.ticker(2000L, scope.d())
        if (textEntries.isNotEmpty()) {
            deferred.a()
            for (index in 0 until textEntries.size) {
                if (index <= textEntries.size - 1) {
                    val textEntry = textEntries[index]
                    lifecycle.updateState(StateUpdate(textEntry, 24))
                } else {
                    lifecycle.loadingJob?.cancel(null)
                    lifecycle.loadingJob = null
                }
                if (index + 1 < textEntries.size) {
                    deferred.a()
                }
            }
        }
    }
}
