package domain

/** A product as the review screen shows it above the form: name, brand and picture (either may be missing). */
data class ProductItem(
    val productId: String,
    val name: String,
    val brand: String?,
    val image: Image?,
) {
    data class Image(val imageUrl: String?, val thumbnailUrl: String?)
}
