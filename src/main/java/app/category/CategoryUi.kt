/*
 * Holds display data for one category: id, name, child flag, optional search match.
 */
package app.category

data class CategoryUi(
    val id: String,
    val name: String,
    val hasChildren: Boolean,
    val searchSubstring: CategorySearchSubstringUi?,
)
