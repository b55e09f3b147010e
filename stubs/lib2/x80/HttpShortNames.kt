// R8 short names of Ktor 2 http types (io.ktor.http), each the real class or a holder handing on to the real
// member: x_2 = HttpMethod (b Get, c Post, d Patch, f Delete, g Head), g_2 = ContentType (f = ContentType.Any, d = its
// contentType), d_2 = ContentType.Application (a = Json), f_2 = ContentType.Text (a = Plain), l_2 = HeaderValue (a value,
// b params), m_2 = HeaderValueParam (a name, b value), c_2 = ContentDisposition, m0_2 = Url, d0_2 = ParametersBuilder, e0_2 = HeadersBuilder
// (a = its values by name), h0_2.b = URLBuilder.takeFrom(String), n_2 = header value quoting (a = needs quotes,
// b = quote), b_2.e = encodeURLParameter, w_2 = merged holder (i/h = HttpMessageBuilder.contentType set/get,
// k = androidx.paging.compose itemKey).
package x80

import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import io.ktor.http.ContentDisposition
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.HeaderValueParam
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.encodeURLParameter
import io.ktor.http.escapeIfNeeded
import io.ktor.http.quote
import io.ktor.http.takeFrom

typealias x_2 = HttpMethod

val HttpMethod.Companion.b: HttpMethod get() = HttpMethod.Get
val HttpMethod.Companion.c: HttpMethod get() = HttpMethod.Post
val HttpMethod.Companion.d: HttpMethod get() = HttpMethod.Patch
val HttpMethod.Companion.f: HttpMethod get() = HttpMethod.Delete
val HttpMethod.Companion.g: HttpMethod get() = HttpMethod.Head

typealias g_2 = ContentType

val ContentType.Companion.f: ContentType get() = ContentType.Any
val ContentType.d: String get() = contentType

object d_2 {
    @JvmField val a: ContentType = ContentType.Application.Json
}

object f_2 {
    @JvmField val a: ContentType = ContentType.Text.Plain
}

typealias l_2 = HeaderValue
typealias m_2 = HeaderValueParam

/** HeaderValue.value and .params. */
val HeaderValue.a: String get() = value
val HeaderValue.b: List<HeaderValueParam> get() = params

/** HeaderValueParam.name and .value. */
val HeaderValueParam.a: String get() = name
val HeaderValueParam.b: String get() = value
typealias c_2 = ContentDisposition
typealias m0_2 = Url
typealias d0_2 = ParametersBuilder
typealias e0_2 = HeadersBuilder

val HeadersBuilder.a: Map<String, List<String>> get() = entries().associate { it.key to it.value }

object h0_2 {
    @JvmStatic fun b(builder: URLBuilder, url: String): URLBuilder = builder.takeFrom(url)
}

object n_2 {
    /** The holder itself (its R8 instance field). */
    @JvmField val a: n_2 = this

    /** True when the header value must be quoted (escapeIfNeeded quotes exactly those values). */
    @JvmStatic fun a(value: String): Boolean = value.escapeIfNeeded() != value

    @JvmStatic fun b(value: String): String = value.quote()
}

object b_2 {
    @JvmStatic fun e(value: String, spaceToPlus: Boolean): String = value.encodeURLParameter(spaceToPlus)
}

object w_2 {
    @JvmStatic fun i(builder: HttpMessageBuilder, type: ContentType) = builder.contentType(type)

    @JvmStatic fun h(builder: HttpMessageBuilder): ContentType? = builder.contentType()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun k(items: LazyPagingItems<*>, key: Function1<*, *>?): (Int) -> Any =
        (items as LazyPagingItems<Any>).itemKey(key as ((Any) -> Any)?)
}
