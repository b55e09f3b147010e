package app.product

/** A product as the catalog hands it to the app's lists and the mystery game: ids, names, pictures and category. */
data class Product(
    val id: String,
    val name: String,
    val brand: String,
    val images: Images,
    val category: String?,
) {
    /** The full picture and its thumbnail. */
    data class Images(val imageUrl: String?, val thumbnailUrl: String?)
}
