package barcode2

/** The format of a scanned barcode; TintSpec lists the formats the scanner reports. */
typealias BarcodeFormat = TintSpec
