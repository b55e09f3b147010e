/*
 * Holds a product name and a brand name as a value; the skin-match tab states carry it as their
 * description.
 */
package ingredient.match

public class ProductMatchResultDescriptionUi(
    public val productName: String,
    public val brandName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchResultDescriptionUi) return false

        if (productName != other.productName) return false
        if (brandName != other.brandName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productName.hashCode()
        // Field order matters: swapping the product and brand names usually changes the hash.
        result = 31 * result + brandName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductMatchResultDescriptionUi(productName=$productName, brandName=$brandName)"
    }
}
