// Stands for io.ktor.client.request.HttpRequestBuilder (R8 name s80.c_2): the real class, with its
// R8-named members as extensions (a = url, c = headers or setting the method, d = body, b = bodyType,
// e = url { ... }); each hands on to the real member.
@file:OptIn(io.ktor.util.InternalAPI::class)

package s80

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.util.reflect.TypeInfo

typealias c_2 = HttpRequestBuilder

val c_2.a: URLBuilder get() = url
val c_2.c: HeadersBuilder get() = headers
fun c_2.c(method: HttpMethod) { this.method = method }
var c_2.d: Any
    get() = body
    set(value) { body = value }
fun c_2.b(type: TypeInfo?) { bodyType = type }
fun c_2.e(block: (URLBuilder, URLBuilder) -> Unit) = url(block)
