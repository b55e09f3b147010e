package product.screen

/** Assisted factory of [ProductViewModel]: the screen hands its productId to it through the Hilt creation callback. */
fun interface ProductViewModelFactory {
    fun create(productId: String): ProductViewModel
}
