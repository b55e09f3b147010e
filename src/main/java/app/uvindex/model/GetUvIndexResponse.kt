package app.uvindex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET weather/v1/uvi: the UV index at the given coordinates; a missing value stays null (the UV loader fails on it). */
@Serializable
data class GetUvIndexResponse(
    @SerialName("uv_index")
    val uvIndex: Double? = null,
)
