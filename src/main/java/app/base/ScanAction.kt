package app.base

/**
 * An action of the barcode result screen's model: reset the scan, or a product event such as a tap on
 * the found product ([OnProductClick]).
 */
sealed class ScanAction

data object ResetAction : ScanAction()

/** A product event of the barcode result screen. */
sealed class ProductEvent : ScanAction()
