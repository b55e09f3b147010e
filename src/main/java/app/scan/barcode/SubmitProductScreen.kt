package app.scan.barcode

/** The submit-product screen that a scanned barcode that was not found opens (JOBS 26). */
internal typealias SubmitProductScreen = navigation.SubmitProductScreen
