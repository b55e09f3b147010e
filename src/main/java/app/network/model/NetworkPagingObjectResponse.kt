/*
 * Generic paged envelope whose data is a single value of type DATA, which may be null, alongside
 * pages_info.
 */
package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs DATA's serializer; status defaults to null, while pages_info and data keys are
 * required.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.network.NetworkPagingObjectResponse")
data class NetworkPagingObjectResponse<DATA : Any?>(
    val status: Int? = null,
    @SerialName("pages_info") val pagesInfo: PagesInfo,
    @SerialName("data") val data: DATA,
)
