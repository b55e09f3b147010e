// Stands for io.ktor.http's HttpHeaderValueParserKt (R8 name om.c_2): h0 is parseHeaderValue, handed on
// to the real one.
package om

import io.ktor.http.HeaderValue
import io.ktor.http.parseHeaderValue

object c_2 {
    @JvmStatic
    fun h0(text: String?): List<HeaderValue> = parseHeaderValue(text)
}
