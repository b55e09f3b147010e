package search.intent

import app.category.PagingCategoryUi
import app.text2.HtmlText
import app.text2.TextSource
import app.util.AppHelpers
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
    val steps: b_2<HtmlText> = AppHelpers.setOf(HtmlText("")),
    val advices: b_2<HtmlText> = AppHelpers.setOf(HtmlText("")),
    val isNeedToData: Boolean = false
)
