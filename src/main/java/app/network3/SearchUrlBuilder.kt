/*
 * Supplies a URL-configuring callback that holds paging values and an optional search term. The
 * secondary constructor used fixes the private mode flag, and that flag picks which of two layouts
 * it writes.
 */
package app.network3

import app.ui.components3.g0_2

internal class SearchUrlBuilder private constructor(
        private val mode: Int,
        private val page: Int,
        private val perPage: Int,
        private val search: String?,
) : (g0_2, g0_2) -> Unit {
        // Adds page, per_page and an optional search query parameter
        constructor(page: Int, perPage: Int, search: String?) : this(0, page, perPage, search)

        // Appends search as a path segment, then page and per_page
        constructor(search: String?, page: Int, perPage: Int) : this(1, page, perPage, search)

        override fun invoke(url: g0_2, it: g0_2) {
            // Mode 0 appends search only when it is non-null; e.g. page 2, perPage 20 and search
            // "rose" give page=2, per_page=20, search=rose.
            if (mode == 0) {
                url.parameters.append("page", page.toString())
                url.parameters.append("per_page", perPage.toString())
                if (search != null) {
                    url.parameters.append("search", search)
                }
            } else {
                // A null search becomes an empty string here, so this branch always passes exactly
                // one value.
                app.ui.helpers.a_2.o(url, arrayOf(search.orEmpty()))
                url.parameters.append("page", page.toString())
                url.parameters.append("per_page", perPage.toString())
            }
        }
    }
