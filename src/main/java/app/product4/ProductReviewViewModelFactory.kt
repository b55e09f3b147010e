package app.product4

/** Builds the product review list's [ProductReviewViewModel] for the screen's product (Hilt's assisted factory). */
fun interface ProductReviewViewModelFactory {
    fun create(productId: String): ProductReviewViewModel
}
