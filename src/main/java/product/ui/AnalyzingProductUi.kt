/*
 * Holds the brand and product names shown while a product is being analyzed, and picks the card
 * image: a network image when one is given, otherwise the bundled analyzing drawable.
 */
package product.ui

import g7.ProductCardUi
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

data class AnalyzingProductUi(
    val brandName: String,
    val productName: String,
    val isNeedToShowDescriptionText: Boolean = true,
    val imageOfProduct: ProductImageUi? = null
) : ProductCardUi(
    if (imageOfProduct != null) NetworkProductImageUi(imageOfProduct)
    else ImageFromResources(R.drawable.ic_product_item_analyzing)
) {
    override fun toString(): String =
        "Analyzing(brandName=$brandName, productName=$productName, isNeedToShowDescriptionText=$isNeedToShowDescriptionText, imageOfProduct=$imageOfProduct)"
}
