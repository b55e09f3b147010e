/*
 * A serializable brand record: the JSON key brand_id maps to id, and name keeps its own key.
 */
package app.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BrandResponse(
    @SerialName("brand_id") val id: Int,
    val name: String
)
