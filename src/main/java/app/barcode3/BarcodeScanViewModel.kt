/*
 * Drives barcode and photo product recognition for a scan screen, exposing scan progress,
 * photo-processing progress and the latest result as state flows. Camera detections and photo
 * results each launch a job on the IO dispatcher and cancel the earlier one through the shared
 * scanJob. A barcode lookup moves scanState from idle to processing, then to completed or back to
 * idle. A photo search holds imageState in processing until its job ends. Stopping or resetting
 * clears the pending barcode and the result and returns scanState to idle.
 */
package app.barcode3

import app.barcode.BarcodeRepository
import app.barcode.GalleryQuery
import app.barcode.ImageSearchUseCase
import barcode2.BarcodeResult
import amplitude.identity.TaskHolder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import product.ProductRepository
import scan.CameraPhotoResult
import scan.HitResult
import scan.ImageProcessingState
import scan.ImageResultState
import scan.ImageState
import scan.ProfileResultListener
import scan.ScanCompletedState
import scan.ScanFailedState
import scan.ScanIdleState
import scan.ScanMatchedState
import scan.ScanProcessingState
import scan.ScanState
import timber.log.Timber

class BarcodeScanViewModel(
    private val scope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val imageRecognitionRepository: ImageSearchUseCase,
    private val barcodeRecognitionRepository: BarcodeRepository,
    private val productRepository: ProductRepository,
    private val imageRepository: GalleryQuery,
    private val imageFileManager: TaskHolder,
) {
    // Coroutine job for ongoing scan/recognition
    private var scanJob: Job? = null

    // Private mutable state
    private val pendingBarcode = AtomicReference<String?>(null)
    /**
     * The barcode flow's state: once it is completed, failed or matched, later detections are
     * ignored until something resets it to idle.
     */
    private val scanState = MutableStateFlow<ScanState>(ScanIdleState)
    private val imageState = MutableStateFlow<ImageState>(ProfileResultListener)
    /**
     * Holds either a single barcode product or a list of photo-search products, or null after a
     * reset.
     */
    private val resultState = MutableStateFlow<Any?>(null)

    // Public immutable state
    val scanStateFlow = scanState.asStateFlow()
    val imageStateFlow: StateFlow<ImageState> = imageState
    val resultStateFlow = resultState.asStateFlow()

    /**
     * Clears the repository and resets state asynchronously on the given scope, so construction
     * does not suspend.
     */
    init {
        scope.launch {
            clearPendingResult()
        }
    }

    /** Invoked when camera detects a barcode. */
    fun onBarcodeDetected(detectedBarcode: BarcodeResult) {
        val barcode = detectedBarcode.barcode
        Timber.tag("BARCODE").d("onBarcodeDetected: $barcode - state: ${scanState.value}, completed: ${scanState.value == ScanCompletedState}, ${scanState.value}")
        if (scanState.value == ScanCompletedState || scanState.value is ScanFailedState || scanState.value is ScanMatchedState) return
        Timber.tag("BARCODE").d("barcode parsed: $barcode, ${pendingBarcode.get()}")
        Timber.tag("BARCODE").d("barcode matched: $barcode, ${scanState.value}")
        // The camera reports the same code over and over, so a repeat of the code still being
        // looked up does not restart the lookup. A different code cancels the running job and
        // starts a new one.
        if (scanState.value is ScanProcessingState && pendingBarcode.get() == barcode) return
        pendingBarcode.set(barcode)
        scanState.value = ScanProcessingState
        scanJob?.cancel()
        scanJob =
            scope.launch(ioDispatcher) {
                val product = getBarcodeProduct(detectedBarcode.barcode)
                // When no product is found, the state goes back to idle so the next detection is
                // looked up again.
                if (product == null) {
                    emitScanEvent(ScanIdleState)
                    return@launch
                }
                // The product is emitted before Completed, so a collector that sees Completed
                // already finds it in resultState.
                resultState.emit(product)
                emitScanEvent(ScanCompletedState)
            }
    }

    /** Stops barcode scanning and clears results. */
    suspend fun stopScanning() {
        Timber.tag("BARCODE").d("stopScanning")
        resetBarcodeState()
        Timber.tag("BARCODE").d("stopScanning: ${imageState.value}")
        scanJob?.cancel()
        scanJob = null
        // Image recognition is cancelled only when a photo result is showing; cancelling also puts
        // imageState back to ProfileResultListener.
        if (imageState.value is ImageResultState) {
            cancelImageRecognition()
        }
    }

    /** Fetches barcode product from repository. */
    suspend fun getBarcodeProduct(barcode: String) =
        barcodeRecognitionRepository.searchByBarcode(barcode).firstOrNull()

    /** Fetches image recognition results from repository. */
    suspend fun getImageRecognitionResults(imageUri: String): List<Any> {
        val searchResults = imageRecognitionRepository.searchByImage(imageUri)?.results.orEmpty()
        if (searchResults.isEmpty()) return emptyList()
        // A single result is returned as it is, even when its score is zero or below.
        if (searchResults.size == 1) return searchResults.map { it.productItem }
        // Keeps the first entry for each product, drops scores of zero or below, then ranks best
        // first. For example, with scores 0.9 (not exact), 0.8 (exact), 0.7 (not exact) and 0.5
        // (exact), the non-exact candidates before the first exact match are [0.9] and the best
        // exact match is 0.8. The call returns those two products, best first.
        val sortedResults = searchResults.asSequence()
            .distinctBy { it.productItem }
            .filter { it.score > 0 }
            .sortedWith(compareByDescending { it.score })
        // takeWhile stops at the first exact match, so non-exact products ranked below it are
        // dropped.
        val topResults = sortedResults.takeWhile { !it.productItem.isExactMatch }
        // The best exact match is always kept among the candidates
        val exactMatch = sortedResults.firstOrNull { it.productItem.isExactMatch }
        // When there is no exact match, null is appended and filterNotNull removes it; at most
        // three products remain.
        return topResults.plus(exactMatch)
            .filterNotNull()
            .sortedWith(compareByDescending { it.score })
            .take(3)
            .map { it.productItem }
            .toList()
    }

    /** Clears pending barcode result and resets scan state. */
    suspend fun clearPendingResult() {
        barcodeRecognitionRepository.clear()
        resetBarcodeState()
    }

    /** Resets all barcode scan state. */
    suspend fun resetBarcodeState() {
        Timber.tag("BARCODE").d("resetBarcodeState")
        Timber.tag("SCAN").d("resetBarcodeState")
        emitScanEvent(ScanIdleState)
        Timber.tag("BARCODE").d("resetBarcodeState: ${scanState.value}")
        resultState.emit(null)
        pendingBarcode.set(null)
    }

    /** Cancels ongoing image recognition. */
    fun cancelImageRecognition() {
        imageState.update { ProfileResultListener }
        scanJob?.cancel()
        scanJob = null
    }

    /** Emits a scan state event. */
    suspend fun emitScanEvent(event: ScanState) {
        Timber.tag("SCAN").d("emitScanEvent: $event")
        scanState.emit(event)
    }

    /** Handles camera photo result. */
    fun onCameraPhotoResult(
        cameraPhotoResult: CameraPhotoResult,
        imageSourceType: HitResult,
    ) {
        // A new photo is ignored while another is still being processed.
        if (imageState.value is ImageProcessingState) return
        imageState.value = ImageProcessingState
        scanJob?.cancel()
        scanJob =
            scope.launch(ioDispatcher) {
                try {
                    resultState.emit(getImageRecognitionResults(cameraPhotoResult.path))
                } finally {
                    // Runs even when the job is cancelled or the search throws, so the processing
                    // guard never blocks later photos.
                    imageState.value = ProfileResultListener
                }
            }
    }

    // the photo search's result screen (app.navigation.ImageResultViewModel) loads a stored search.
    /**
     * The products the photo search [searchId] stored (image_search's product rows with their scores), ranked as
     * [getImageRecognitionResults] ranks a fresh search: a single product as it is, else those scored above the
     * first exact match and the best exact match, best first, three at most.
     */
    suspend fun loadResult(searchId: String): List<app.barcode.ImageSearchMatch> = withContext(ioDispatcher) {
        // A stored product counts as an exact match when its score reaches EXACT_SCORE.
        val stored = imageFileManager.getSearchResults(searchId).map { (product, score) ->
            app.barcode.ImageSearchMatch(product, score, score >= app.barcode.ImageSearchResults.EXACT_SCORE)
        }
        // Zero or one stored product is returned without filtering by score.
        if (stored.size <= 1) return@withContext stored
        // Unlike a fresh search, repeated products are not removed here.
        val sorted = stored.filter { it.score > 0 }.sortedByDescending { it.score }
        (sorted.takeWhile { !it.isExactMatch } + listOfNotNull(sorted.firstOrNull { it.isExactMatch }))
            .sortedByDescending { it.score }
            .take(3)
    }
}
