/*
 * Holds a loaded product's names, image, optional safety score and optional match result. The card
 * image always loads from the network by wrapping the given image.
 */
package product.ui

import g7.ProductCardUi
import app.match.result.HitResult

data class LoadedProductDetailsUi(
    val brandName: String,
    val productName: String,
    val image: ProductImageUi,
    val safetyScoreUi: TextItemState?,
    val dorbeLorMatchTypeUi: HitResult?
) : ProductCardUi(NetworkProductImageUi(image)) {
    override fun toString(): String =
        "Loaded(brandName=$brandName, productName=$productName, image=$image, safetyScoreUi=$safetyScoreUi, dorbeLorMatchTypeUi=$dorbeLorMatchTypeUi)"
}
