/*
 * Holds a product's name, brand, optional image and thumbnail URLs and shampoo flag. The generated
 * hashCode and toString are overridden, and equals stays generated over all five fields.
 */
package app.review.model

data class UserReviewProductEmbeddedEntity(
    val isShampoo: Boolean,
    val productName: String,
    val imageUrl: String?,
    val thumbnailUrl: String?,
    val brandName: String,
) {
    // Hashed and printed with isShampoo last, unlike the constructor order.
    override fun hashCode(): Int {
        // A null URL adds 0 to the hash. Equal objects still hash equally because every field is
        // folded in.
        var result = productName.hashCode()
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (thumbnailUrl?.hashCode() ?: 0)
        result = result * 31 + brandName.hashCode()
        // Boolean hashCode is 1231 for true and 1237 for false. So two entities that differ only
        // in isShampoo get hashes 6 apart.
        return result * 31 + isShampoo.hashCode()
    }

    override fun toString(): String {
        return "UserReviewProductEmbeddedEntity(productName=$productName, imageUrl=$imageUrl, " +
            "thumbnailUrl=$thumbnailUrl, brandName=$brandName, isShampoo=$isShampoo)"
    }
}
