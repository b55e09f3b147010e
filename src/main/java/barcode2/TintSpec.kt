package barcode2

/** Format of a scanned barcode, by the name the scanner reports. */
enum class TintSpec {
    AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, PDF417, QR_CODE, UPC_A, UPC_E, UNKNOWN
}
