package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Paging details of a list response (pages_info); keys as the backend stand-in sends them. */
@Serializable
data class PagesInfo(
    val page: Int,
    @SerialName("current_page") val currentPage: Int,
    @SerialName("next_page") val nextPage: Int? = null,
    @SerialName("total_pages") val totalPages: Int,
    @SerialName("total_count") val totalCount: Int,
)
