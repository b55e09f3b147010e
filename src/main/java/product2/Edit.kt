/*
 * Holds a productId and reviewId together with a caller-supplied Source. Unlike AddToExist and
 * AddToNotExist, the source is not fixed: it is stored in origin, returned from getSource, and
 * takes part in equality and hashing.
 */
package product2

class Edit(
    private val origin: Source,
    val productId: String,
    val reviewId: String,
) : BaseModel() {
    override fun getId() = productId

    /**
     * Two Edits with the same ids but different origins are unequal.
     */
    override fun getSource() = origin

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is Edit) return false
        if (source!=other.source) return false
        if (productId!=other.productId) return false
        if (reviewId!=other.reviewId) return false
        return true
    }
    override fun hashCode(): Int {
        var bb = source.hashCode()
        bb = bb*31+ productId.hashCode()
        bb = bb*31+ reviewId.hashCode()
        return bb
    }
    override fun toString(): String {
        return "Edit(source=$source, productId=$productId, reviewId=$reviewId)"
    }
}
