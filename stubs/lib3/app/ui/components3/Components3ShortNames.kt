// R8 short names that R8 placed in app.ui.components3: Ktor's ContentType and URLBuilder (with the R8 names
// of URLBuilder.parameters and ParametersBuilder.appendAll), and the item key/content-type lambdas of
// androidx.compose.foundation.lazy.LazyDsl's items(list, key, contentType).
package app.ui.components3

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder

/** io.ktor.http.ContentType */
typealias g_2 = io.ktor.http.ContentType
/** io.ktor.http.URLBuilder */
typealias g0_2 = URLBuilder

/** URLBuilder.parameters */
val URLBuilder.i: ParametersBuilder get() = parameters

/** ParametersBuilder.appendAll(name, values) */
fun ParametersBuilder.d(name: String, values: Iterable<String>) = appendAll(name, values)

object w_2 {
    /** The key of the item at an index: key(items[index]). */
    @JvmStatic
    fun <T> k(items: List<T>, key: (T) -> Any): (Int) -> Any = { index -> key(items[index]) }

    /** The content type of the item at an index: contentType(items[index]). */
    @JvmStatic
    fun <T> j(items: List<T>, contentType: (T) -> Any?): (Int) -> Any? = { index -> contentType(items[index]) }
}
