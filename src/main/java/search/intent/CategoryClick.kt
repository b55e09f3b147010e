/*
 * Search intent holding the CategoryUi of the category the user clicked.
 */
package search.intent

import app.category.CategoryUi

data class CategoryClick(
    val category: CategoryUi,
) : SearchIntent()
