package app.ui.components3

import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.contentType as ktorContentType

/** Ktor's HTTP method under the name ApiService uses. */
typealias HttpMethod = io.ktor.http.HttpMethod

/** The content types the app's requests send. */
object ContentTypes {
    val JSON: ContentType = ContentType.Application.Json
}

/** Sets the request's Content-Type header (Ktor's HttpMessageBuilder.contentType). */
fun HttpMessageBuilder.contentType(type: ContentType) = ktorContentType(type)
