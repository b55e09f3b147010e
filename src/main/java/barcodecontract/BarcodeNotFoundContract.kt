package barcodecontract

/** What the "barcode not found" dialog sends to its screen model (dispatch/BarcodeNotFoundScreenModel). */
sealed class BarcodeNotFoundAction

/** Continue: the scan state is reset so the camera scans again. */
data object ContinueClick : BarcodeNotFoundAction()

/** Close: the model answers with [CloseDialog]. */
data object CloseClick : BarcodeNotFoundAction()

/** Retry: logs BARCODE, then resets the scan state. */
data object RetryClick : BarcodeNotFoundAction()

/** The dialog's only effect: dismiss it. */
data object CloseDialog
