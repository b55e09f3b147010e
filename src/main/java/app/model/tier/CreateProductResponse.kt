/*
 * Wraps one id string, serialized under the name product_request_id.
 */
package app.model.tier

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateProductResponse(
    @SerialName("product_request_id") val productRequestId: String,
)
