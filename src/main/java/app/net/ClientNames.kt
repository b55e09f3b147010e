package app.net

import io.ktor.client.call.body as callBody
import io.ktor.client.request.url as requestUrl
import io.ktor.client.statement.HttpResponse

/** Ktor's HTTP client under the name ApiService uses. */
typealias HttpClient = io.ktor.client.HttpClient

/** Ktor's request builder under the name ApiService uses. */
typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder

/** Sets the request's URL from [urlString] (Ktor's HttpRequestBuilder.url). */
fun HttpRequestBuilder.url(urlString: String) = requestUrl(urlString)

/** Decodes the response body as [T] (Ktor's HttpResponse.body). */
suspend inline fun <reified T> HttpResponse.body(): T = callBody()

/**
 * The kind of an HTTP response as ApiService reads it: success, an error body, a 422 body, not found, a refused
 * call that is reported as limits exceeded, and the server-side kind whose body still carries an ErrorResponse.
 */
enum class ResponseKind { Success, Error, ErrorUnprocessable, NotFound, NotCorrect, Timeout }
