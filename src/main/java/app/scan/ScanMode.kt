package app.scan

/**
 * What the scanner screen reads.
 */
enum class ScanMode {
    BARCODE,
    PHOTO,
    PRODUCT,
    TEXT_RECOGNITION,
    CREATOR,
}
