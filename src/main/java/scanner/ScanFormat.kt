package scanner

/** The barcode formats the scanner accepts, in the order AppHelpers.toBarcodeFormat maps them. */
enum class ScanFormat { EAN_8, UPC_A, EAN_13, ITF, ISBN, CODE_128 }
