/*
 * Holds product details for a review screen as decoded by ProductInfoReviewResponseSerializer. All
 * seven elements are required: init demands seen == 0x7f, one bit per element index 0..6.
 * thumbnailUrl and imageUrl are nullable yet still required, so their keys must appear even when
 * the value is null.
 */
package app.review4

import app.serialization3.Serializable

@Serializable
public class ProductInfoReviewResponse(
    seen: Int,
    productId: Int,
    productName: String?,
    thumbnailUrl: String?,
    imageUrl: String?,
    brandId: Int,
    brandName: String?,
    isShampoo: Boolean,
) {
    public val productId: Int
    public val productName: String
    public val thumbnailUrl: String?
    public val imageUrl: String?
    public val brandId: Int
    public val brandName: String
    public val isShampoo: Boolean

    init {
        // throws when a required element was not decoded
        if ((seen and 0x7f) != 0x7f) {
            x80.i.h(seen, 0x7f, ProductInfoReviewResponseSerializer.descriptor)
        }
        this.productId = productId
        // The mask check above means productName and brandName were decoded as non-null strings,
        // so these !! fail only when a caller builds the object by hand with a bit set and a null
        // value.
        this.productName = productName!!
        this.thumbnailUrl = thumbnailUrl
        this.imageUrl = imageUrl
        this.brandId = brandId
        this.brandName = brandName!!
        this.isShampoo = isShampoo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductInfoReviewResponse) {
            return false
        }
        if (productId != other.productId) {
            return false
        }
        if (productName != other.productName) {
            return false
        }
        if (thumbnailUrl != other.thumbnailUrl) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (brandId != other.brandId) {
            return false
        }
        if (brandName != other.brandName) {
            return false
        }
        return isShampoo == other.isShampoo
    }

    /**
     * Nullable URLs add 0 when null, which matches equals treating two null URLs as equal.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = result * 31 + productName.hashCode()
        result = result * 31 + (thumbnailUrl?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + brandId.hashCode()
        result = result * 31 + brandName.hashCode()
        result = result * 31 + isShampoo.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductInfoReviewResponse(productId=$productId, productName=$productName, " +
            "thumbnailUrl=$thumbnailUrl, imageUrl=$imageUrl, brandId=$brandId, " +
            "brandName=$brandName, isShampoo=$isShampoo)"

    public companion object
}
