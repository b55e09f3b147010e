package barcode

import product2.ErrorDialogType2

/**
 * What the barcode-not-found dialog tells its host once a scan is settled (AccountEffectHandler kind 5):
 * a barcode that matches no suggestion, a barcode with no product, an error sheet, the fallback dialog, or idle.
 */
sealed class BarcodeState {
    data class ShowNotSuggestedError(val code: String, val format: String) : BarcodeState()

    data class ShowBarcodeNotFoundError(val code: String) : BarcodeState()

    data class CloseScreen(val error: ErrorDialogType2) : BarcodeState()

    data object ShowNone : BarcodeState()

    data object Idle : BarcodeState()
}
