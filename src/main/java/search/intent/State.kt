package search.intent

import app.category.PagingCategoryUi
import app.text2.HtmlText
import app.text2.TextSource
import kotlinx.collections.immutable.persistentListOf
import app.rows.b_2

/**
 * Search screen state: the query, whether categories were found, the paged categories and the
 * retry flag.
 * Steps and advices default to one placeholder HtmlText entry, not an empty collection.
 */
data class State(
    val searchQuery: String,
    val categoriesFoundedByQuery: Boolean,
    val categories: PagingCategoryUi,
    /**
     * may be used for refreshing or retrying
     * */
    val isNeedToRetryOrRefresh: Boolean,
    val parentCategoryTitle: TextSource,
    val steps: b_2<HtmlText> = persistentListOf(HtmlText("")),
    val advices: b_2<HtmlText> = persistentListOf(HtmlText("")),
    val isNeedToData: Boolean = false
)
