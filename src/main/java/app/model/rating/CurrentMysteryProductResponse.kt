/*
 * Holds the current mystery product decoded from its serialized form, mapping snake_case keys to
 * properties; key, name and brand are required, while either image URL may be null.
 */
package app.model.rating

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.cosmetics.core.network.model.product.mystery.GetCurrentMysteryProductResponse")
data class CurrentMysteryProductResponse(
    @SerialName("mystery_product_key")
    val productKey: String,
    @SerialName("name")
    val productName: String,
    @SerialName("brand_name")
    val brandName: String,
    @SerialName("image") val imageUrl: String?,
    @SerialName("thumbnail") val thumbnailUrl: String?,
) {

    /**
     * Prints under the serial name's simple name rather than the Kotlin class name.
     */
    override fun toString(): String =
        "GetCurrentMysteryProductResponse(productKey=$productKey, productName=$productName, brandName=$brandName, imageUrl=$imageUrl, thumbnailUrl=$thumbnailUrl)"
}
