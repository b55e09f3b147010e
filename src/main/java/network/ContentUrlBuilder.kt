/*
 * A function object that, when invoked, shapes the given builder according to kind. Each branch
 * either passes literals or the id to a_2.o, one single-element array per call, or appends page
 * and per_page entries to builder.parameters. The id is used as the leading argument or as the
 * per_page value, and page is always "0" here. The second argument is never read.
 */
package network

import app.ui.helpers.a_2
import app.ui.components3.g0_2

// Appends path segments and paging parameters to a URL; `kind` selects the variant
class ContentUrlBuilder(
    private val id: Int,
    private val kind: Int
) : (g0_2, g0_2) -> Unit {

    override fun invoke(builder: g0_2, current: g0_2) {
        when (kind) {
            // Kinds 0, 1, 6 and 7 all produce the same calls: the id, then "like".
            0 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("like"))
            }

            1 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("like"))
            }

            2 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("messages"))
                // The "/" is passed as its own separate argument after "messages".
                a_2.o(builder, arrayOf("/"))
            }

            3 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("replies"))
            }

            // Kinds 4 and 10 pass only the id, with nothing after it.
            4 -> {
                a_2.o(builder, arrayOf(id.toString()))
            }

            // Here the id becomes the per_page value rather than an argument to a_2.o. For
            // example, id 20 appends page "0" and then per_page "20".
            5 -> {
                a_2.o(builder, arrayOf("followed"))
                builder.parameters.append("page", 0.toString())
                builder.parameters.append("per_page", id.toString())
            }

            6 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("like"))
            }

            7 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("like"))
            }

            // Kinds 8 and 9 are identical: the id, then "follow".
            8 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("follow"))
            }

            9 -> {
                a_2.o(builder, arrayOf(id.toString()))
                a_2.o(builder, arrayOf("follow"))
            }

            10 -> {
                a_2.o(builder, arrayOf(id.toString()))
            }

            // Kinds 11 and 12 and every unlisted value, including negatives, only add the paging
            // entries, with no a_2.o call.
            11 -> {
                builder.parameters.append("page", 0.toString())
                builder.parameters.append("per_page", id.toString())
            }

            12 -> {
                builder.parameters.append("page", 0.toString())
                builder.parameters.append("per_page", id.toString())
            }

            else -> {
                builder.parameters.append("page", 0.toString())
                builder.parameters.append("per_page", id.toString())
            }

        }
    }
}
