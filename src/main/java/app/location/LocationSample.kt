package app.location

/** A row of last_uv_index: a UV index reading ([indexValue]) with the position and place it was read for, and when. */
data class LocationSample(
    val id: Long,
    val indexValue: Double,
    val latitude: Double,
    val longitude: Double,
    val place: String,
    val timestamp: Long,
)
