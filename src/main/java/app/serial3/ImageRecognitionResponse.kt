/*
 * Wraps a recognition result: a list of recognized products and a list of product requests, both
 * required. The companion caches the two list serializers, which
 * ImageRecognitionResponseSerializer fetches at index 0 and index 1.
 */
package app.serial3

import app.cosmetics.product.ProductOnRequestResponse
import app.cosmetics.product.ProductOnRequestResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ImageRecognitionResponseSerializer::class)
data class ImageRecognitionResponse(
    val products: List<ImageRecognitionProductResponse>,
    @SerialName("product_requests")
    val productRequests: List<ProductOnRequestResponse>,
) {
    companion object {
        val childSerializers =
            arrayOf<KSerializer<out Any?>>(
                ListSerializer(ImageRecognitionProductResponseSerializer),
                ListSerializer(ProductOnRequestResponseSerializer.k())
            )
    }
}
