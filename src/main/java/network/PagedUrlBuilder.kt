/*
 * A callback that first passes the id to a_2.o, then one or two kind-specific literals. It always
 * finishes by appending page and then per_page from its fields, so branches differ only in their
 * literals. The second argument is never read.
 */
package network

import app.ui.helpers.a_2
import app.ui.components3.g0_2

// Appends path segments and paging parameters to a URL; `kind` selects the variant
class PagedUrlBuilder(
    private val id: Int,
    private val page: Int,
    private val perPage: Int,
    private val kind: Int
) : (g0_2, g0_2) -> Unit {

    override fun invoke(builder: g0_2, current: g0_2) {
        when (kind) {
            0 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("replies"))
                // For example, with page 2 and perPage 25, this appends page "2" and then per_page
                // "25".
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            // Kinds 1 to 3 share "messages" and differ only in the third literal: "mine", "newest"
            // or "popular".
            1 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("messages"))
                a_2.o(builder, arrayOf("mine"))
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            2 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("messages"))
                a_2.o(builder, arrayOf("newest"))
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            3 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("messages"))
                a_2.o(builder, arrayOf("popular"))
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            else -> {
                // Any kind above 3 or below 0 lands here and passes "questions" after the id.
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("questions"))
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

        }
    }
}
