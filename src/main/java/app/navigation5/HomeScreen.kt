package app.navigation5

/** The submit-product destination for a scanned barcode under the name the DI module's screen factory registers. */
typealias HomeScreen = SubmitProductScreen
