package review.ui

import product.ui.ProductImageUi

/** The reviewed product as the review details screen shows it. */
data class ProductInfoUi(
    val id: String,
    val name: String,
    val brandName: String,
    val image: ProductImageUi,
)

/** Event: open the reviewed product. */
data class OnOpenProduct(val productId: String) : UiEvent

/** Event: open the review's product image full screen. */
data class OnOpenProductImage(val image: ProductImageUi) : UiEvent
