package product2

/** What a scan camera screen looks for (barcode or photo): recognition.text.CameraType. */
typealias ScanType = recognition.text.CameraType

/** The same camera kind, as the scan screen takes it. */
typealias CameraScanType = recognition.text.CameraType

/** Where the manual search screen was opened from: search.SearchSource. */
typealias SearchOpenFrom = search.SearchSource
