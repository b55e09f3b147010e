// Stands for io.ktor.http.URLUtilsKt (R8 name app.ui.helpers.a_2): o is URLBuilder.appendPathSegments.
package app.ui.helpers

import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

object a_2 {
    @JvmStatic
    fun o(builder: URLBuilder, segments: Array<String>): URLBuilder = builder.appendPathSegments(*segments)
}
