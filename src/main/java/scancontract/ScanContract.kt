package scancontract

import android.graphics.RectF
import android.net.Uri
import androidx.camera.core.ImageProxy
import app.skinhelper3.BannerResult
import camera.CameraPhotoResult
import navigation.DefaultWebViewParams
import navigation.UrlWebViewParams
import scanmode.ScanMode

/**
 * The scan screen's state (app/ui5/ScanViewModel): the scan mode, the flashlight, whether the camera has a scan
 * result, the last captured image and recognition result, and the path of the gallery's newest image (its preview).
 */
data class ScanState(
    val scanMode: ScanMode = ScanMode.BARCODE,
    val isFlashlightEnabled: Boolean = false,
    val hasScanResult: Boolean = false,
    val capturedImage: Any? = null,
    val recognitionResult: Any? = null,
    val lastImagePath: String? = null,
)

/** What the scan screen asks its view model to do. */
sealed interface ScanAction

data object CloseClicked : ScanAction

data object BackPressed : ScanAction

data class ScanModeSelected(val type: ScanMode) : ScanAction

data class FlashlightToggled(val isFlashlightEnabled: Boolean) : ScanAction

data object ScreenOpened : ScanAction

data object HintShown : ScanAction

data object HintClosed : ScanAction

data class PhotoTaken(val cameraPhotoResult: CameraPhotoResult) : ScanAction

data object ResumeRecognition : ScanAction

data object PauseRecognition : ScanAction

/** A tap on the preview: the area to focus on, in preview coordinates. */
data class FocusAreaChanged(val rectF: RectF) : ScanAction

data class MeteringAreaChanged(val rectF: RectF) : ScanAction

/** A frame of the camera's analysis stream. */
data class FrameCaptured(val proxy: ImageProxy) : ScanAction

data class CaptureResultReceived(val result: Any?) : ScanAction

data object GalleryClicked : ScanAction

data class LinkClicked(val uri: Uri) : ScanAction

data object GalleryPreviewRequested : ScanAction

data object PermissionCheckRequested : ScanAction

data object PermissionResultReceived : ScanAction

data object HelpClicked : ScanAction

data class BannerResultReceived(val bannerScreenResult: BannerResult) : ScanAction

/**
 * One-off events the scan screen acts on; the recognition engine's barcode outcomes (app.barcode.camera's ScreenAction:
 * the product page, the "barcode not found" dialog) are events of it too.
 */
interface ScanEvent

data object CloseScreen : ScanEvent

data object OpenGallery : ScanEvent

data object OpenHelp : ScanEvent

data class OpenUrl(val params: UrlWebViewParams) : ScanEvent

data class OpenWebView(val params: DefaultWebViewParams) : ScanEvent

data object CameraPermissionGranted : ScanEvent

data object CameraPermissionDenied : ScanEvent

/** The free scans are used up (the backend refused a lookup): the subscription banner of the scan limit opens. */
data object OpenLimits : ScanEvent
