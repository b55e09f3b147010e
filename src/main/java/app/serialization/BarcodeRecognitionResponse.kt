package app.serialization

import app.cosmetics.product.ProductOnRequestResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * product and productRequest are nullable but have no defaults, so both keys must still appear.
 */
@Serializable
data class BarcodeRecognitionResponse(
    val product: BarcodeRecognitionProductResponse?,
    @SerialName("product_request")
    val productRequest: ProductOnRequestResponse?,
    @SerialName("barcode_value")
    val barcodeValue: String,
    @SerialName("barcode_format")
    val barcodeFormat: String,
)
