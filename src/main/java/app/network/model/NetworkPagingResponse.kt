/*
 * Paged envelope like the object variant, except that data is a list of non-null DATA items.
 */
package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs DATA's serializer; a missing pages_info or data fails, and a missing status
 * becomes null.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.network.NetworkPagingResponse")
data class NetworkPagingResponse<DATA : Any>(
    val status: Int? = null,
    @SerialName("pages_info") val pagesInfo: PagesInfo,
    @SerialName("data") val data: List<DATA>,
)
