/*
 * A two-argument callback whose first argument's expected type depends on kind. For every kind
 * except 3, that argument is cast to g0_2 and receives page and per_page entries. For kind 3, it
 * is cast to o_2 and forwarded with page and perPage to PageViews.pageView. The second argument is
 * never read. An argument of the wrong type makes the cast throw ClassCastException.
 */
package network

import app.ui.helpers.a_2
import ui.PageViews
import x1.o_2
import x1.p_2
import app.ui.components3.g0_2

// Kinds 0-2 and above 3 fill a URL's paging parameters; kind 3 renders a composable view
class PageParamsUrlBuilder(
    private val page: Int,
    private val perPage: Int,
    private val kind: Int,
    marker: Byte
) : (Any?, Any?) -> Unit {

    // The third argument is ignored; this form always uses kind 3
    constructor(page: Int, perPage: Int, changed: Int) : this(page, perPage, 3, 0)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val builder = first as g0_2
                // Only kind 0 passes "followed" to a_2.o before adding the paging entries.
                a_2.o(builder, arrayOf("followed"))
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            // Kinds 1 and 2 and the else branch produce identical output.
            1 -> {
                val builder = first as g0_2
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            2 -> {
                val builder = first as g0_2
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }

            3 -> {
                val composer = first as o_2
                // The value passed on comes from p_2.k(49) and not from any constructor argument.
                val changed = p_2.k(49)
                PageViews.pageView(page, perPage, composer, changed)
            }

            else -> {
                val builder = first as g0_2
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
            }
        }
    }

}
