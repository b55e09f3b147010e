package app.dto

import product3.CategoryId
import product3.CategoryName
import product3.ProductCategoryId

/**
 * A stored product category, as app.tasks2.SuspendMapper (kind 20) maps it to product3.ProductCategory:
 * its id and name, whether it has subcategories, its parent and where the query matched its name.
 */
data class CategoryDto(
    val id: CategoryId,
    val name: CategoryName,
    val hasChildren: Boolean,
    val parentId: ProductCategoryId?,
    val searchSubstring: CategorySearchSubstringDto?,
)

data class CategorySearchSubstringDto(val startIndex: Int, val length: Int, val query: String)
