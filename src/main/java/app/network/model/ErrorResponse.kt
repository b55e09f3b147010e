/*
 * Serializable error body decoded with kotlinx.serialization.
 */
package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * details is required and read from the JSON key detail, while a missing status becomes null.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.network.ErrorResponse")
data class ErrorResponse(
    val status: Int? = null,
    @SerialName("detail") val details: String,
)
