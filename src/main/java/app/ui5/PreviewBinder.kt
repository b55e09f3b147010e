/*
 * Binds the scanner's camera use cases once a camera provider handle is supplied. It is called as
 * a function with the provider, works out a preview ratio from the stored display width and
 * height, and passes everything to bindUseCases.
 */
package app.ui5

import androidx.lifecycle.LifecycleOwner
import app.camera4.CameraController
import app.camera4.PreviewRatio
import cameraprovider.CameraProviderHandle
import cameraview.CameraPreview

class PreviewBinder(
    private val scanner: CameraController,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: CameraPreview,
    private val displayWidth: Int,
    private val displayHeight: Int,
) : (CameraProviderHandle) -> Unit {
    override fun invoke(provider: CameraProviderHandle) {
        val aspectRatio = PreviewRatio.fromSize(displayWidth, displayHeight)
        scanner.bindUseCases(provider, lifecycleOwner, previewView, aspectRatio)
    }
}
