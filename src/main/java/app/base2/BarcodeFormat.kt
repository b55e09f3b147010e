package app.base2

/** The format of a detected barcode (PerfectMatch, BarcodeFound); AppHelpers.toBarcodeFormat maps it. */
typealias BarcodeFormat = scanner.ScanFormat

/** A decoded barcode: its value and format (BarcodeFound). */
interface BarcodeResult
