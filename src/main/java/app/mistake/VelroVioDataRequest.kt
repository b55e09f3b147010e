/*
 * Serializable request body that pairs a product id, sent as "product_id", with a free-text
 * description.
 */
package app.mistake

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.mistake.VelroVioDataRequest")
data class VelroVioDataRequest(
    @SerialName("product_id")
    val productId: String,
    val description: String
)
