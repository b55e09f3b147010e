/*
 * Holds a scanned barcode's value and format together with a Route.
 */
package app.serialization

import app.analytics.Route

data class BarcodeRecognitionRequest(
    val barcodeValue: String,
    val barcodeFormat: String,
    val priorityRequest: Route,
)
