package app.transport

import io.ktor.http.URLBuilder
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

/**
 * Query of GET mobile/v0.2/products/search: at most limit products matching term. It goes in the URL: the HTTP engine
 * (OkHttp) drops a GET request's body, so a term sent as a body never reached the server.
 */
data class RequestUrlBuilder(val limit: Int, val term: String) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, unused: URLBuilder) {
        url.parameters.append("limit", limit.toString())
        url.parameters.append("term", term)
    }
}
