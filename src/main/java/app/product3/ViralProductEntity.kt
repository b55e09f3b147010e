package app.product3

/**
 * A viral product as its push notification describes it, which the home screen stores before it opens the
 * product's page: its id, name, image, brand and score.
 */
data class ProductEntity(
    val productId: String,
    val name: String,
    val imageUrl: String?,
    val brand: String,
    val rating: Int,
)

/** The viral product notification as the origin of a product action (the analytics' "Product action" source). */
data object IngredientsRepository : product3.ProductAction
