/*
 * Holds a category, whether it has children, its parent id and an optional search match.
 */
package product3


data class ProductCategory(
    val category: Category,
    val hasChildren: Boolean,
    val parentProductCategoryId: ProductCategoryId?,
    val searchSubstring: ProductCategorySearchSubstring?,
)
