package product3

internal data class Category(
    val id: CategoryId,
    val name: CategoryName,
)
