/*
 * Starts camera setup for a preview view. It asks the scanner for a camera provider and passes a
 * PreviewBinder for the given lifecycle and display size, plus a kind-0 ScanResultCallback that
 * reports errors as CameraError.
 */
package app.ui5

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.camera4.CameraController
import cameraview.CameraPreview

class ScannerPreviewHandler(
    private val scanner: CameraController,
    private val context: Context,
    private val callback: ScanViewModel,
) : (CameraPreview, LifecycleOwner, Int, Int) -> Unit {
    override fun invoke(previewView: CameraPreview, lifecycleOwner: LifecycleOwner, displayWidth: Int, displayHeight: Int) {
        val provider = PreviewBinder(scanner, lifecycleOwner, previewView, displayWidth, displayHeight)
        val onError = ScanResultCallback(callback, 0)
        scanner.getCameraProvider(context, provider, onError)
    }
}
