/*
 * Unpaged generic envelope with an optional status and a data payload of type DATA.
 */
package app.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Plain class, not a data class, so it has no generated equals, hashCode or copy.
 */
@Serializable
@SerialName("com.cyridex.cosmetics.core.network.model.network.NetworkResponse")
class NetworkResponse<DATA>(
    val status: Int? = null,
    @SerialName("data") val data: DATA,
)
