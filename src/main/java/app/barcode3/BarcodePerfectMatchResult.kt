package app.barcode3

import barcode2.BarcodeResult
import scan.ColorValue

/**
 * Represents the result of a perfect match barcode recognition.
 *
 * @property result The detected barcode.
 * @property boundaryBox The boundary box of the detected barcode.
 */
data class BarcodePerfectMatchResult(
    val result: BarcodeResult,
    val boundaryBox: ColorValue,
)
