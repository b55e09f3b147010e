package app.transport

import io.ktor.http.URLBuilder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// First page of a feature's items, with from_date set to two hours before now in the device's time zone
internal fun featureUrl(feature: String, perPage: Int): URLBuilder.(URLBuilder) -> Unit = {
    parameters.append(
        "from_date",
        LocalDateTime.now()
            .atZone(ZoneId.systemDefault())
            .minusHours(2)
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    )
    parameters.append("feature", feature)
    parameters.append("page", 0.toString())
    parameters.append("per_page", perPage.toString())
}

// First page of results for a text query
internal fun textUrl(text: String, perPage: Int): URLBuilder.(URLBuilder) -> Unit = {
    parameters.append("page", 0.toString())
    parameters.append("per_page", perPage.toString())
    parameters.append("text", text)
}

/** Body of GET mobile/v0.2/products/search: at most limit products matching term. */
@Serializable
data class RequestUrlBuilder(
    @SerialName("limit")
    val limit: Int,
    @SerialName("term")
    val term: String,
)
