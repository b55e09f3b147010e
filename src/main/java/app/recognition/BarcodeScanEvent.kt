package app.recognition

import barcode2.BarcodeResult
import scan.ScanState

/** The barcode scan's state while the "barcode not found" dialog shows [result]: no lookup starts until a reset. */
data class BarcodeScanEvent(val result: BarcodeResult) : ScanState
