/*
 * Runs one of three camera commands chosen by kind: 0 stops barcode analysis and sends
 * BarcodeAnalysisStopped, 1 requests a photo and sends PhotoRequested, and any other value
 * restarts analysis with a new listener that forwards frames as kind-1 ScanResultCallback events.
 * The stop and restart paths both start by checking the main thread, then clear the analyzer
 * listener, the image analysis analyzer and any pending listener.
 */
package app.ui5

import app.barcode.camera.BarcodeAnalysisStopped
import app.barcode.camera.PhotoRequested
import app.camera4.CameraController
import threads.MainThread

class ScanControlAction(
    private val manager: CameraController,
    private val callback: ScanViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                MainThread.check()
                manager.barcodeAnalyzer.listener = null
                manager.imageAnalysis?.clearAnalyzer()
                manager.pendingListener = null
                callback.sendEvent(BarcodeAnalysisStopped)
            }

            1 -> {
                // The captured photo comes back through a kind-2 ScanResultCallback, which sends
                // OnCameraPhotoCaptured.
                manager.takePhoto(EventAction(callback, 0), ScanResultCallback(callback, 2), EventAction(callback, 1))
                callback.sendEvent(PhotoRequested)
            }

            else -> {
                val listener = ScanResultCallback(callback, 1)
                val analyzer = manager.barcodeAnalyzer
                // Detach the previous listener before attaching the new one
                MainThread.check()
                manager.barcodeAnalyzer.listener = null
                manager.imageAnalysis?.clearAnalyzer()
                manager.pendingListener = null
                MainThread.check()
                if (manager.imageAnalysis != null) {
                    analyzer.listener = listener
                    manager.imageAnalysis?.setAnalyzer(manager.analysisExecutor, analyzer)
                } else {
                    // Kept until an analysis use case is available
                    manager.pendingListener = listener
                }
            }
        }
    }
}
