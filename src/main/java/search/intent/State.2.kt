package search.intent

import app.category.PagingCategoryUi
import app.text2.TextSource

/**
 * Search screen state: the query, whether categories were found, the paged categories and the
 * retry flag.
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
)
