package scanmode

/** What the scanner reads: a barcode, or a photo of the product. */
enum class ScanMode { BARCODE, PHOTO }
