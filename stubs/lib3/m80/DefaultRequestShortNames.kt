// R8 short names of Ktor client plugins (io.ktor.client.plugins): e_2 stands for
// DefaultRequest.DefaultRequestBuilder (a = headers, b = url); b0_2 for HttpPlainTextKt, whose a is the plugin's
// logger (the logger Ktor names after the plugin), and j is that logger's trace.
package m80

import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HeadersBuilder
import io.ktor.http.URLBuilder
import org.slf4j.Logger
import org.slf4j.LoggerFactory

typealias e_2 = DefaultRequest.DefaultRequestBuilder

val DefaultRequest.DefaultRequestBuilder.a: HeadersBuilder get() = headers
val DefaultRequest.DefaultRequestBuilder.b: URLBuilder get() = url

object b0_2 {
    @JvmField val a: Logger = LoggerFactory.getLogger("io.ktor.client.plugins.HttpPlainText")
}

fun Logger.j(message: String) = trace(message)
