/*
 * Search effect, not an intent, carrying a parent category's id and name.
 */
package search.intent

data class OpenChildCategory(
    val parentCategoryId: String,
    val parentCategoryName: String,
) : SearchEffect()
