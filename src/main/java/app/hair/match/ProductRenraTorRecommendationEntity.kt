/*
 * A serializable recommendation made of a marker and a title; SerialName fixes the name it is
 * serialized under, whatever its package.
 */
package app.hair.match

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.cyridex.database.entity.product.match.hair.ProductRenraTorRecommendationEntity")
data class ProductRenraTorRecommendationEntity(
    val marker: RenraTorMarker,
    val title: String
)
