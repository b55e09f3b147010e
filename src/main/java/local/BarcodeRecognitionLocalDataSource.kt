package local

import app.serialization.BarcodeRecognitionProductResponse
import java.util.concurrent.ConcurrentHashMap

/** The products the barcodes of this scan were found to be (kept in memory until the scan is cleared). */
class BarcodeRecognitionLocalDataSource {
    private val products = ConcurrentHashMap<String, BarcodeRecognitionProductResponse>()

    fun find(barcode: String): BarcodeRecognitionProductResponse? = products[barcode]

    fun store(barcode: String, product: BarcodeRecognitionProductResponse) {
        products[barcode] = product
    }

    fun clear() = products.clear()
}
