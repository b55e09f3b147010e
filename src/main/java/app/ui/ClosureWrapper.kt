/*
 * A two-argument function object that runs one of six calls, chosen by kind, using the values
 * stored in parent, search, page and perPage. Five branches cast parent and search to fixed types
 * and call a composable with the first argument as its Composer. Kind 1 instead appends paging and
 * filter query parameters to the URLBuilder given as the first argument. The second argument is
 * never read, and the result is always Unit.
 */
package app.ui

import actions.ActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import components.DetailContent
import components.SummaryContent
import data.PageSource
import details.DetailState
import io.ktor.http.URLBuilder
import paging.PagedContent
import recognition.text.CameraType
import scanner.CameraTypeSelector
import summary.SummaryState

@Suppress("UNCHECKED_CAST")
class ClosureWrapper(
    val parent: Any?,
    val search: Any?,
    val page: Int,
    val perPage: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind 2, the PagedContent branch, where page and perPage are passed on as plain values.
     */
    constructor(page: Int, perPage: Int, parent: PageSource, search: Function1<*, *>, unusedFlags: Int) :
        this(parent, search, page, perPage, 2)

    /**
     * Kind 5 has no case of its own, so it falls to the else branch, which calls ActionButton.
     */
    constructor(page: Int, perPage: Int, parent: Modifier, search: Function1<*, *>) :
        this(parent, search, page, perPage, 5)

    /**
     * Fixes kind 1, so parent and search are nullable strings that become query parameters.
     */
    constructor(parent: String?, page: Int, perPage: Int, search: String?) :
        this(parent, search, page, perPage, 1)

    /**
     * The casts run only here, so a field of the wrong type for its kind throws ClassCastException
     * when this is invoked, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // In kinds 0, 3, 4 and the else branch, page is the value given to updateChangedFlags
            // with its lowest bit forced on, and perPage is passed unchanged as the last argument.
            0 -> CameraTypeSelector(
                parent as CameraType,
                search as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(page or 1),
                perPage
            )

            1 -> {
                val parentId = parent as String?
                val query = search as String?
                val builder = p1 as URLBuilder
                // append adds values rather than replacing them, so invoking twice on one builder
                // repeats each key; page 2, perPage 20, a null parent and search "cat" add
                // page=2&per_page=20&search=cat.
                builder.parameters.append("page", page.toString())
                builder.parameters.append("per_page", perPage.toString())
                if (parentId != null) {
                    builder.parameters.append("parent", parentId)
                }
                if (query != null) {
                    builder.parameters.append("search", query)
                }
            }

            // Unlike the other composable branches, this one takes its flags from the fixed 385
            // rather than from page.
            2 -> PagedContent(
                page,
                perPage,
                parent as PageSource,
                search as (Any?) -> Unit,
                p1 as Composer,
                updateChangedFlags(385)
            )

            3 -> DetailContent(
                parent as Modifier,
                search as DetailState,
                p1 as Composer,
                updateChangedFlags(page or 1),
                perPage
            )

            4 -> SummaryContent(
                parent as Modifier,
                search as SummaryState,
                p1 as Composer,
                updateChangedFlags(page or 1),
                perPage
            )

            else ->
                ActionButton(
                    search as (Any?) -> Unit,
                    parent as Modifier,
                    p1 as Composer,
                    updateChangedFlags(page or 1),
                    perPage
                )
        }
        return Unit
    }
}
