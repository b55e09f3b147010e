package analyzer

import barcode2.BarcodeResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The barcode the camera's analyzer read last ([analyzerState]; null before any): its value with its format. */
class BarcodeImageAnalyzerUtils {
    private val state = MutableStateFlow<BarcodeResult?>(null)

    val analyzerState: StateFlow<BarcodeResult?> = state

    fun onBarcodeRead(result: BarcodeResult) {
        state.value = result
    }
}
