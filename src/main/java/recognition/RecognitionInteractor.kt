package recognition

import android.content.ContentUris
import android.content.Context
import android.graphics.Region
import android.provider.MediaStore
import androidx.camera.core.ImageProxy
import app.barcode.camera.OnOpenProductDetails
import app.barcode.camera.OnShowBarcodeNotFoundDialog
import app.barcode.camera.OnOpenCropScreen
import app.barcode.camera.OnShowError
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.error.LimitsExceededException
import app.error.NotFoundException
import app.steps.PremiumInteractor
import barcode2.BarcodeResult
import barcode2.TintSpec
import camera.CameraPhotoResult
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import domain.ProductRepository
import image.ImageSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import product3.ProductId
import scancontract.OpenLimits
import scancontract.ScanEvent
import scanmode.ScanMode

/**
 * STAND-IN for the camera/recognition engine that the scan screen's view model (app/ui5/ScanViewModel) drives and
 * that no file gives: the camera itself (CameraX frames, captures, torch, focus and metering) is a device. Frames in
 * the barcode mode go to ML Kit's barcode scanner (the served SDK; it needs Play services, so under Robolectric no
 * frame decodes), and a barcode it reads, or one handed to [onBarcodeDetected], is looked up with the backend
 * (GET barcodes/{format}/{value}, domain.ProductRepository.findProduct): a product found is counted as a product scan
 * (the premium interactor's counter), goes into the history (ProductHistorySync.processProductId, as the first commit's
 * scan view model and viral-product push record a product before opening it), becomes the camera's scan result and
 * opens the product page; a barcode the backend does not know opens the "barcode not found" dialog, and a lookup the
 * backend refuses because the free scans are used up (LimitsExceededException) opens the scan limit's banner.
 * Recognition pauses until the screen resumes it. Photos are kept as the captured image and, with the photo search
 * given, open the crop step, which searches the crop: its results open the result list, none found the error.
 */
class RecognitionInteractor(
    private val productRepository: ProductRepository,
    private val premiumInteractor: PremiumInteractor,
    val cameraRepository: CameraRepository,
    val galleryRepository: GalleryRepository,
    private val photoSearch: app.barcode3.BarcodeScanViewModel? = null,
    private val history: app.history.sync.ProductHistorySync? = null,
) {
    private val captures = MutableStateFlow<Any?>(null)
    private val scanResults = MutableStateFlow<Any?>(null)
    private val recognitions = MutableStateFlow<Any?>(null)
    private val events = Channel<ScanEvent>(Channel.BUFFERED)
    private val scanMode = MutableStateFlow(ScanMode.BARCODE)
    private val paused = MutableStateFlow(false)
    private val flashlight = MutableStateFlow(false)
    private var scanner: com.google.mlkit.vision.barcode.BarcodeScanner? = null

    /** The last photo taken or capture result. */
    val imageCaptures: Flow<Any?> = captures

    /** The product the last barcode found; null while none is. */
    val cameraScanResults: Flow<Any?> = scanResults

    /** The photo recognition's results (the photo search's; none from this engine). */
    val recognitionResults: Flow<Any?> = recognitions

    /** What a barcode lookup asks the scan screen to open: the product page or the "barcode not found" dialog. */
    val barcodeEvents: Flow<ScanEvent> = events.receiveAsFlow()

    val isFlashlightEnabled: Flow<Boolean> = flashlight

    /** The mode the scanner reads in: barcodes (frames analysed) or photos (the photo search). */
    val scanModes: Flow<ScanMode> = scanMode

    fun release() {
        photoScope.cancel()
        scanner?.close()
        scanner = null
    }

    suspend fun setScanMode(mode: ScanMode) {
        scanMode.value = mode
    }

    suspend fun setFlashlightEnabled(enabled: Boolean) {
        flashlight.value = enabled
        cameraRepository.torchEnabled = enabled
    }

    fun recognize(photo: CameraPhotoResult, source: ImageSource) {
        captures.value = photo
        // the photo search, over the graph's barcode scan: a gallery image is read into a file first.
        photoSearch ?: return
        photoScope.launch {
            paused.value = true
            val path = if (source == ImageSource.GALLERY) galleryRepository.copyToCache(photo.imagePath) else photo.imagePath
            // the photo goes through the crop step (app.actions4.ImageCropScreen), which searches the crop and
            // opens its results (nothing found: the error); a gallery image that can't be read is the recognition error.
            events.send(if (path != null) OnOpenCropScreen(product2.RecognitionFromGallery(path)) else OnShowError(product2.RecognitionError))
        }
    }

    private val photoScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main)

    suspend fun resumeRecognition() {
        scanResults.value = null
        paused.value = false
    }

    suspend fun pauseRecognition() {
        paused.value = true
    }

    /** Reads the barcodes of a camera frame (barcode mode only) and looks up the first; the frame is closed. */
    @androidx.annotation.OptIn(androidx.camera.core.ExperimentalGetImage::class)
    suspend fun analyzeFrame(proxy: ImageProxy) {
        try {
            if (paused.value || scanMode.value != ScanMode.BARCODE) return
            val media = proxy.image ?: return
            val client = scanner ?: BarcodeScanning.getClient().also { scanner = it }
            val task = client.process(InputImage.fromMediaImage(media, proxy.imageInfo.rotationDegrees))
            // A frame that can't be read gives no barcode.
            val barcodes = suspendCancellableCoroutine<List<Barcode>> { done ->
                task.addOnCompleteListener { done.resume(if (it.isSuccessful) it.result.orEmpty() else emptyList()) }
            }
            val barcode = barcodes.firstOrNull { it.rawValue != null } ?: return
            onBarcodeDetected(BarcodeResult(formatOf(barcode.format), barcode.rawValue!!))
        } finally {
            proxy.close()
        }
    }

    suspend fun handleCaptureResult(result: Any?) {
        captures.value = result
    }

    /** Looks [result] up with the backend while recognition runs; pauses it until the screen resumes it. */
    suspend fun onBarcodeDetected(result: BarcodeResult) {
        if (paused.value || scanMode.value != ScanMode.BARCODE) return
        paused.value = true
        productRepository.findProduct(result.format.name, result.barcode).fold(
            onSuccess = { product ->
                premiumInteractor.increaseProductScanCount()
                history?.processProductId(product.productId.toString())
                scanResults.value = product
                events.send(OnOpenProductDetails(ProductId(product.productId.toString())))
            },
            onFailure = { error ->
                if (error is NotFoundException) {
                    events.send(OnShowBarcodeNotFoundDialog(result.barcode, result.format.name))
                } else if (error is LimitsExceededException) {
                    events.send(OpenLimits)
                } else {
                    // The lookup failed (no network, server error): the same barcode is tried again on a later frame.
                    paused.value = false
                }
            },
        )
    }

    private fun formatOf(format: Int): TintSpec = when (format) {
        Barcode.FORMAT_AZTEC -> TintSpec.AZTEC
        Barcode.FORMAT_CODABAR -> TintSpec.CODABAR
        Barcode.FORMAT_CODE_39 -> TintSpec.CODE_39
        Barcode.FORMAT_CODE_93 -> TintSpec.CODE_93
        Barcode.FORMAT_CODE_128 -> TintSpec.CODE_128
        Barcode.FORMAT_DATA_MATRIX -> TintSpec.DATA_MATRIX
        Barcode.FORMAT_EAN_8 -> TintSpec.EAN_8
        Barcode.FORMAT_EAN_13 -> TintSpec.EAN_13
        Barcode.FORMAT_ITF -> TintSpec.ITF
        Barcode.FORMAT_PDF417 -> TintSpec.PDF417
        Barcode.FORMAT_QR_CODE -> TintSpec.QR_CODE
        Barcode.FORMAT_UPC_A -> TintSpec.UPC_A
        Barcode.FORMAT_UPC_E -> TintSpec.UPC_E
        else -> TintSpec.UNKNOWN
    }

    /**
     * STAND-IN for the camera's controls (a device): keeps the torch and the areas the user last tapped for focus
     * and metering; [dispatcher] is where the camera calls run.
     */
    class CameraRepository(val dispatcher: CoroutineDispatcher) {
        var torchEnabled: Boolean = false
        var focusArea: Region? = null
            private set
        var meteringArea: Region? = null
            private set

        fun setFocusArea(region: Region) {
            focusArea = region
        }

        fun setMeteringArea(region: Region) {
            meteringArea = region
        }
    }

    /** The gallery's last modified photo (its preview on the scan screen), read from MediaStore on [dispatcher]. */
    class GalleryRepository(private val context: Context, val dispatcher: CoroutineDispatcher) {
        /** The content URI of the last modified image; null with none, or without the permission to read them. */
        fun findLastImagePath(): String? = runCatching {
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null,
                null,
                // The last modified image, as the first commit's gallery lookup (CoroutineTask kind 4) orders them.
                "${MediaStore.MediaColumns.DATE_MODIFIED} DESC",
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()
                } else {
                    null
                }
            }
        }.getOrNull()

        /** The image at [uri] (the gallery's content URI) copied into a cache file, for the photo search; null when it can't be read. */
        suspend fun copyToCache(uri: String): String? = kotlinx.coroutines.withContext(dispatcher) {
            runCatching {
                val file = java.io.File(context.cacheDir, "gallery-${System.currentTimeMillis()}.jpg")
                context.contentResolver.openInputStream(android.net.Uri.parse(uri))!!.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                }
                file.path
            }.getOrNull()
        }
    }
}
