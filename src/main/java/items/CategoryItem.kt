package items

/** A category row of the category search list (paging.ProductPagingSource): its id, name, place in the tree and highlight. */
data class CategoryItem(
    val categoryId: String,
    val name: String,
    val hasChildren: Boolean,
    val parent: String?,
    val nameHighlight: CategoryHighlight?,
)
