package barcode2

import scanner.ScanFormat

/** The scanner's barcode format as the barcode overlay states name it (StepDispatcher step 19). */
object BarcodeFormatMapper {
    /** By name; an ISBN is an EAN-13 barcode. */
    @JvmStatic
    fun toBarcodeFormat(format: ScanFormat): BarcodeFormat = when (format) {
        ScanFormat.ISBN -> TintSpec.EAN_13
        else -> TintSpec.valueOf(format.name)
    }
}
