/*
 * Records a substring match as a start index and length, together with its query text.
 */
package product3

data class ProductCategorySearchSubstring(
    val startIndex: Int,
    val length: Int,
    val query: String,
)
