package remote

import app.serialization.BarcodeRecognitionProductResponse
import domain.ProductRepository
import scan.BarcodeScan

/** The barcode lookup with the backend (GET barcodes/{format}/{value}) through the product repository's findProduct. */
class BarcodeRecognitionRemoteDataSource(private val productRepository: ProductRepository) {
    /** The product of [barcodeCode]; fails with NotFoundException when the backend knows none. */
    suspend fun recognize(barcodeCode: BarcodeScan): BarcodeRecognitionProductResponse =
        productRepository.findProduct(barcodeCode.format, barcodeCode.barcode).getOrThrow()
}
