/*
 * Screen model for the barcode dialog. On creation it wraps the barcode in a BarcodeResult and
 * emits it as a scan event. It then handles Continue, Close and Retry actions, and in onResume it
 * logs the scan screen and flushes ComponentDelegate. Its state is Unit and CloseDialog is its
 * only effect.
 */
package dispatch

import barcode2.BarcodeResult
import barcode2.TintSpec
import app.barcode3.BarcodeScanViewModel
import app.delegate2.ComponentDelegate
import app.item2.Analytics
import app.logging.LogSink
import app.recognition.BarcodeScanEvent
import app.viewmodel.BaseScreenModel
import barcodecontract.BarcodeNotFoundAction
import barcodecontract.CloseClick
import barcodecontract.CloseDialog
import barcodecontract.ContinueClick
import barcodecontract.RetryClick
import cafe.adriel.voyager.core.model.screenModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

class BarcodeNotFoundScreenModel @AssistedInject constructor(
    @Assisted("barcodeValue") val barcodeValue: String,
    @Assisted("barcodeFormat") val barcodeFormat: String,
    val recognitionInteractor: BarcodeScanViewModel,
) : BaseScreenModel<Unit, BarcodeNotFoundAction, CloseDialog>(Unit) {
    init {
        screenModelScope.launch {
            // TintSpec.valueOf must accept barcodeFormat; if it throws, the coroutine ends before
            // emitScanEvent and no event is sent.
            val barcodeResult = BarcodeResult(
                format = TintSpec.valueOf(barcodeFormat),
                barcode = barcodeValue,
            )

            recognitionInteractor.emitScanEvent(
                BarcodeScanEvent(
                    result = barcodeResult,
                ),
            )
        }
    }

    override fun onAction(action: BarcodeNotFoundAction) {
        when (action) {
            ContinueClick -> {
                screenModelScope.launch {
                    recognitionInteractor.resetBarcodeState()
                }
            }

            // The dialog screen reacts to this effect by dismissing itself.
            CloseClick -> sendEffect(
                effect = CloseDialog,
            )

            // Logging and the flush come before the reset inside one coroutine, so they always run
            // first.
            RetryClick -> {
                screenModelScope.launch {
                    Analytics.logScreen(LogSink.shared, "BARCODE")
                    ComponentDelegate.flush()
                    recognitionInteractor.resetBarcodeState()
                }
            }
        }
    }

    /**
     * Called by the dialog screen's onDispose.
     */
    override fun onResume() {
        Analytics.logScreen(LogSink.shared, "SCAN")
        ComponentDelegate.flush()
    }
}
