package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of a 422 answer: one entry per rejected field, unlike [ErrorResponse] with its single detail text.
 */
@Serializable
data class UnprocessableErrorResponse(
    val status: Int? = null,
    @SerialName("detail") val details: List<UnprocessableDetail> = emptyList(),
)

@Serializable
data class UnprocessableDetail(
    val loc: List<String> = emptyList(),
    @SerialName("msg") val message: String,
    val type: String? = null,
)
