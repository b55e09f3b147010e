/*
 * Pairs a category's id with its name as an immutable value.
 */
package product3

data class Category(
    val id: CategoryId,
    val name: CategoryName,
)
