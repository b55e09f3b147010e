/*
 * Models a barcode recognition reply that can carry a found product, a product request, neither or
 * both, along with the scanned barcode's value and format.
 */
package app.serialization

import app.cosmetics.product.ProductOnRequestResponse
import app.cosmetics.product.ProductOnRequestResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * productRequest is read through a private adapter that forwards each KSerializer member to
 * ProductOnRequestResponseSerializer.k(). Both product fields are nullable but have no default, so
 * with default Json settings their keys must still appear.
 */
@Serializable
data class BarcodeRecognitionResponse(
    val product: BarcodeRecognitionProductResponse?,
    @SerialName("product_request")
    @Serializable(with = ProductOnRequestKSerializer::class)
    val productRequest: ProductOnRequestResponse?,
    @SerialName("barcode_value")
    val barcodeValue: String,
    @SerialName("barcode_format")
    val barcodeFormat: String,
)

/** The hand-written ProductOnRequestResponseSerializer as a KSerializer, for the plugin-made serializer above. */
private object ProductOnRequestKSerializer : KSerializer<ProductOnRequestResponse> by ProductOnRequestResponseSerializer.k()
