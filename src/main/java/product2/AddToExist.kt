/*
 * A BaseModel identified by productId whose source is always USER_REVIEW_DETAILS. Equality and
 * hashing still include source, combined with productId in the same order, so equal objects hash
 * alike.
 */
package product2

class AddToExist(val productId: String) : BaseModel() {
    override fun getId() = productId

    override fun getSource() = Source.USER_REVIEW_DETAILS

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is AddToExist) return false
        if (source!=other.source) return false
        if (productId!=other.productId) return false
        return true
    }
    override fun hashCode(): Int {
        var bb = source.hashCode()
        bb = bb*31+ productId.hashCode()
        return bb
    }
    override fun toString(): String {
        return "AddToExist(source=$source, productId=$productId)"
    }
}
