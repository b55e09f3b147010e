package app.network3

import io.ktor.http.URLBuilder

/** Adds the brand-list query to a request URL: the brand type, the page and the search text. */
class HitResult(
    private val type: Int,
    private val pageNumber: Int,
    private val query: String,
) : (URLBuilder, URLBuilder) -> Unit {

    override fun invoke(builder: URLBuilder, unused: URLBuilder) {
        builder.parameters.append("type", type.toString())
        builder.parameters.append("page", pageNumber.toString())
        builder.parameters.append("query", query)
    }
}
