/*
 * Holds one viral product's id, brand, image, integer score and name, and compares and hashes it
 * by all five fields.
 */
package product3

import app.productui2.ProductUtils
import app.ui.components3.PurchaseMapper

class ViralProduct(
    val productId: String,
    val brandName: String,
    val image: ProductImage,
    val score: Int,
    val productName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViralProduct) return false

        if (productId != other.productId) return false
        if (brandName != other.brandName) return false
        if (image != other.image) return false
        if (score != other.score) return false
        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + brandName.hashCode()
        result = 31 * result + image.hashCode()
        // score is an Int, so its hash is the score itself, e.g. a score of 7 adds exactly 7 at
        // this step.
        result = 31 * result + score.hashCode()
        result = 31 * result + productName.hashCode()
        return result
    }

    /**
     * Each field except image goes through a formatter before printing (ProductId, ProductUtils,
     * ProductScoreValue, PurchaseMapper), while equals and hashCode compare the raw values, so two
     * objects that print alike may still be unequal.
     */
    override fun toString(): String {
        val describe = ProductId.describe(productId)
        val formatBrand = ProductUtils.formatBrand(brandName)
        val describeScore = ProductScoreValue.describe(score)
        val formatName = PurchaseMapper.formatName(productName)
        return "ViralProduct(productId=$describe, brandName=$formatBrand, image=$image, score=$describeScore, productName=$formatName)"
    }
}
