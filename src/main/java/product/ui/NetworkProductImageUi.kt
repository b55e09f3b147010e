/*
 * Image state that loads a product image from the network, with separate drawable ids for the
 * loading and error placeholders. Both ids default to the same analyzing drawable.
 */
package product.ui

import app.util5.ProductImageUiState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

data class NetworkProductImageUi(
    val productImage: ProductImageUi,
    val loadingPlaceholderResId: Int = R.drawable.ic_product_item_analyzing,
    val errorPlaceholderResId: Int = R.drawable.ic_product_item_analyzing
) : ProductImageUiState() {
    override fun toString(): String =
        "FromNetwork(productImage=$productImage, loadingPlaceholderResId=$loadingPlaceholderResId, errorPlaceholderResId=$errorPlaceholderResId)"
}
