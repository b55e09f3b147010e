package app.barcode

import analyzer.BarcodeImageAnalyzerUtils

import billing.LocalBillingManager

import flows.MappedFlow

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import local.BarcodeRecognitionLocalDataSource

import premium.PremiumRepository

import remote.BarcodeRecognitionRemoteDataSource

import scan.BarcodeScan

/**
 * Holds the data sources that the barcode extension functions reach through these public
 * properties.
 */
class BarcodeRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localBillingManager: LocalBillingManager,
    val premiumRepository: PremiumRepository,
    val barcodeRecognitionRemoteDataSource: BarcodeRecognitionRemoteDataSource,
    val barcodeRecognitionLocalDataSource: BarcodeRecognitionLocalDataSource,
    val barcodeImageAnalyzerUtils: BarcodeImageAnalyzerUtils
) {

    val analyzerQueue = MappedFlow(barcodeImageAnalyzerUtils.analyzerState, 20)

    /**
     * Remote failures come back as a failed Result on ioDispatcher instead of being thrown to the
     * caller.
     */
    suspend fun analyzeBarcode(barcodeCode: BarcodeScan) =
        withContext(ioDispatcher) { runCatching { barcodeRecognitionRemoteDataSource.recognize(barcodeCode) } }

    // the lookup and reset the barcode scan view model (app/barcode3) asks for.
    /**
     * The product of [barcode] (none: empty), looked up once a scan: its format is the one the analyzer read it with
     * (else UNKNOWN); a failed lookup is not kept, so the next detection asks again.
     */
    suspend fun searchByBarcode(barcode: String): List<app.serialization.BarcodeRecognitionProductResponse> {
        barcodeRecognitionLocalDataSource.find(barcode)?.let { return listOf(it) }
        val read = barcodeImageAnalyzerUtils.analyzerState.value?.takeIf { it.barcode == barcode }
        val product = analyzeBarcode(BarcodeScan(barcode, (read?.format ?: barcode2.TintSpec.UNKNOWN).name)).getOrNull()
            ?: return emptyList()
        barcodeRecognitionLocalDataSource.store(barcode, product)
        return listOf(product)
    }

    /** Forgets this scan's lookups. */
    fun clear() = barcodeRecognitionLocalDataSource.clear()
}
