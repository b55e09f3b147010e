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
}
