/*
 * Decoded answer result: is_right maps to isRight, while the nullable reward and the product are
 * keyed by their property names.
 */
package app.model.rating

import app.cosmetics.product.GetProductResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cosmetics.core.network.model.product.mystery.MysteryProductPushAnswerResponse")
data class MysteryProductPushAnswerResponse(
    @SerialName("is_right") val isRight: Boolean,
    val reward: String?,
    val product: GetProductResponse
)
