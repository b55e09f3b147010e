/*
 * Turns a single callback value into a scanner event, with kind choosing which event. Kinds 0 to 2
 * cast the value to an error, an image stream or a photo result and send it straight on. The later
 * kinds filter first: they drop null gallery URIs, true flags, unknown dialog choices and any
 * button other than CLOSE. Kind 5 and every kind above 7 log the value and send it as
 * BarcodeDialogResult.
 */
package app.ui5

import android.net.Uri
import app.barcode.camera.AlternativeSelected
import app.barcode.camera.BarcodeDialogResult
import app.barcode.camera.CameraError
import app.barcode.camera.CameraUnavailable
import app.barcode.camera.ChooseImageFromGallery
import app.barcode.camera.CloseScanner
import app.barcode.camera.OnCameraPhotoCaptured
import app.barcode.camera.SendImageStreamToRecognize
import app.barcode.camera.SwitchCameraType
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import capture.CameraPhotoResult
import dialog.ScanAlternativeChoice
import dialog.ScanBarcodeChoice
import dialog.ScanDialogButton
import dialog.ScanDialogChoice
import logging.LogSink
import recognition.text.CameraType

class ScanResultCallback(
    private val callback: ScanViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(msg: Any?) {
        when (kind) {
            // If the value has the wrong type, or is null, these casts throw instead of sending an
            // event.
            0 -> callback.sendEvent(CameraError(msg as Throwable))

            1 -> callback.sendEvent(SendImageStreamToRecognize(msg as AutoCloseable))

            2 -> callback.sendEvent(OnCameraPhotoCaptured(msg as CameraPhotoResult))

            3 -> {
                val result = msg as Uri?
                if (result != null) {
                    Analytics.tag(LogSink, "")
                    result.toString()
                    ComponentDelegate.log()
                    callback.sendEvent(ChooseImageFromGallery(result))
                }
            }

            4 -> {
                // Only false sends CameraUnavailable. True sends nothing, and a value that is not
                // a Boolean makes the cast throw.
                if (!(msg as Boolean))
                    callback.sendEvent(CameraUnavailable)
            }

            5 -> {
                Analytics.tag(LogSink, "SCAN")
                msg.toString()
                ComponentDelegate.log()
                callback.sendEvent(BarcodeDialogResult(msg))
            }

            6 -> {
                // A value that is not a ScanDialogChoice sends nothing, and so does any choice
                // other than the two listed.
                if (msg is ScanDialogChoice) {
                    when (msg) {
                        ScanBarcodeChoice -> callback.sendEvent(SwitchCameraType(CameraType.BARCODE))
                        ScanAlternativeChoice -> callback.sendEvent(AlternativeSelected)
                    }
                }
            }

            7 -> {
                if (msg == ScanDialogButton.CLOSE)
                    callback.sendEvent(CloseScanner)
            }

            else -> {
                // Any kind above 7 takes the same path as kind 5.
                Analytics.tag(LogSink, "SCAN")
                msg.toString()
                ComponentDelegate.log()
                callback.sendEvent(BarcodeDialogResult(msg))
            }
        }
    }
}
