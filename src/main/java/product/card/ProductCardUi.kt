package product.card

import app.util5.ProductImageUiState

/**
 * A product card's state (loading, creating, analyzing, loaded, not cosmetics) with the picture it shows.
 * The second constructor is the form the Java states call; its int adds nothing.
 */
abstract class ProductCardUi(val productImage: ProductImageUiState) {
    constructor(productImage: ProductImageUiState, @Suppress("UNUSED_PARAMETER") flags: Int) : this(productImage)
}
