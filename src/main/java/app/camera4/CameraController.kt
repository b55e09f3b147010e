package app.camera4

import android.content.Context
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import camera.CameraPhotoResult
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's CameraX camera: gets the camera provider, binds preview, frame analysis and photo
 * capture to a lifecycle, hands the analysed frames to the barcode or object-detection listener and takes photos
 * into files. The scan screens drive it: the preview binder calls [getCameraProvider] then [bindUseCases]; the scan
 * actions attach and detach [barcodeAnalyzer]'s listener on [imageAnalysis] (or park it in [pendingListener] until
 * the analysis use case exists) and call [takePhoto]; the torch goes through `camera?.session?.torchControl`.
 */
class CameraController(private val context: Context) {
    /** The camera provider once [getCameraProvider] has it. */
    @JvmField var provider: ProcessCameraProvider? = null

    /** The camera bound by [bindUseCases]; null before binding and after [release]. */
    var camera: BoundCamera? = null

    /** The frame analysis use case of the bound camera; null until [bindUseCases]. */
    var imageAnalysis: ImageAnalysis? = null

    /** A barcode listener set while no analysis use case existed; [bindUseCases] attaches it. */
    var pendingListener: ((Any?) -> Unit)? = null

    /** Runs the frame analyzers. */
    val analysisExecutor: Executor = Executors.newSingleThreadExecutor()

    /** Runs the text (ingredients) analyzer. */
    val textRecognitionExecutor: Executor = Executors.newSingleThreadExecutor()

    /** Hands each analysed frame to the barcode scan (its listener closes the frame). */
    val barcodeAnalyzer = FrameAnalyzer()

    /** Hands each analysed frame to the object detection of the submit-product camera. */
    val objectDetectionImageAnalyzer = FrameAnalyzer()

    /** The analysis use case the ingredients (text) analyzer is attached to: the bound [imageAnalysis]. */
    val textRecognitionAnalysis: ImageAnalysis?
        get() = imageAnalysis

    private var imageCapture: ImageCapture? = null

    /**
     * Asks CameraX for the camera provider. On the main thread it stores it in [provider] and hands it to
     * [onProviderSet]; a failure (or a camera [onProviderSet] can't bind) goes to [onError] instead.
     */
    fun getCameraProvider(context: Context, onProviderSet: (ProcessCameraProvider) -> Unit, onError: (Throwable) -> Unit) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val result = try {
                future.get()
            } catch (e: ExecutionException) {
                onError(e.cause ?: e)
                null
            }
            provider = result
            // a camera that can't be bound (none on the device) is a failure too, not a crash.
            if (result != null) try { onProviderSet(result) } catch (e: IllegalArgumentException) { onError(e) }
        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * Binds preview (shown in [previewView]), frame analysis and photo capture of the back camera to
     * [lifecycleOwner], in [aspectRatio]: CameraX's AspectRatio constant or a ratio value named like
     * RATIO_16_9 / RATIO_4_3 (anything else is 4:3). A parked [pendingListener] is attached to the new analysis.
     */
    fun bindUseCases(provider: ProcessCameraProvider, lifecycleOwner: LifecycleOwner, previewView: PreviewView, aspectRatio: Any?) {
        val ratio = when {
            aspectRatio is Int -> aspectRatio
            aspectRatio?.toString()?.contains("16_9") == true -> AspectRatio.RATIO_16_9
            else -> AspectRatio.RATIO_4_3
        }
        val selector = ResolutionSelector.Builder()
            .setAspectRatioStrategy(
                if (ratio == AspectRatio.RATIO_16_9) AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
                else AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
            )
            .build()
        val preview = Preview.Builder().setResolutionSelector(selector).build()
        preview.surfaceProvider = previewView.surfaceProvider
        val analysis = ImageAnalysis.Builder()
            .setResolutionSelector(selector)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        val capture = ImageCapture.Builder().setResolutionSelector(selector).build()
        provider.unbindAll()
        val bound = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis, capture)
        this.provider = provider
        camera = BoundCamera(bound)
        imageAnalysis = analysis
        imageCapture = capture
        val parked = pendingListener
        if (parked != null) {
            barcodeAnalyzer.listener = parked
            analysis.setAnalyzer(analysisExecutor, barcodeAnalyzer)
            pendingListener = null
        }
    }

    /** Object detection results go to [listener]: it gets each analysed frame. */
    fun setObjectDetectionListener(listener: (Any?) -> Unit) {
        objectDetectionImageAnalyzer.listener = listener
        imageAnalysis?.setAnalyzer(analysisExecutor, objectDetectionImageAnalyzer)
    }

    /**
     * Takes a photo into a new JPEG file of the cache: [onStarted] when the capture is asked for, then
     * [onSaved] with the saved file's [CameraPhotoResult], or [onFailed] when nothing is bound or the capture fails.
     */
    fun takePhoto(onStarted: () -> Any?, onSaved: (Any?) -> Unit, onFailed: () -> Any?) {
        val capture = imageCapture
        if (capture == null) {
            onFailed()
            return
        }
        val file = File(context.cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        onStarted()
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    onSaved(CameraPhotoResult(file.path))
                }

                override fun onError(exception: ImageCaptureException) {
                    onFailed()
                }
            },
        )
    }

    /** Detaches the analyzers and unbinds the camera. */
    fun release() {
        imageAnalysis?.clearAnalyzer()
        barcodeAnalyzer.listener = null
        objectDetectionImageAnalyzer.listener = null
        pendingListener = null
        provider?.unbindAll()
        camera = null
        imageAnalysis = null
        imageCapture = null
    }

    /** Same as [release], for the screen's teardown. */
    fun onDestroy() = release()

    /** An analyzer that hands each frame to [listener] (which closes it); with no listener the frame is closed. */
    class FrameAnalyzer : ImageAnalysis.Analyzer {
        @Volatile var listener: ((Any?) -> Unit)? = null

        /** The same listener, under the name the submit-product camera sets it by. */
        var callback: ((Any?) -> Unit)?
            get() = listener
            set(value) { listener = value }

        override fun analyze(image: ImageProxy) {
            val current = listener
            if (current != null) current(image) else image.close()
        }
    }

    /** The bound camera as the scan screen reaches its torch (`camera?.session?.torchControl?.enableTorch(on)`). */
    class BoundCamera(val camera: Camera) {
        val session: BoundCamera? get() = this
        val torchControl: CameraControl? get() = camera.cameraControl
    }
}
