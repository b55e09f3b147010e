/*
 * Carries a product's id, name, brand, image and a shampoo flag as a BaseModel reporting
 * PRODUCT_DETAILS as source and productId as id. equals compares source and all five fields, and
 * hashCode folds the same values, so equal instances always produce equal hashes.
 */
package product2

class AddToNotExist(
    val isShampoo: Boolean,
    val productId: String,
    val productName: String,
    val brandName: String,
    val productImage: String
) : BaseModel() {
    override fun getId() = productId

    override fun getSource() = Source.PRODUCT_DETAILS

    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is AddToNotExist) return false
        if (source!=other.source) return false
        if (productId!=other.productId) return false
        if (productName!=other.productName) return false
        if (brandName!=other.brandName) return false
        if (productImage!=other.productImage) return false
        if (isShampoo!=other.isShampoo) return false
        return true
    }
    override fun hashCode(): Int {
        // Starting from source, each step multiplies by 31 and adds the next field's hash, so
        // field order changes the result; isShampoo contributes Boolean's fixed hash.
        var bb = source.hashCode()
        bb = bb*31+ productId.hashCode()
        bb = bb*31+ productName.hashCode()
        bb = bb*31+ brandName.hashCode()
        bb = bb*31+ productImage.hashCode()
        bb = bb*31+ isShampoo.hashCode()
        return bb
    }
    override fun toString(): String {
        return "AddToNotExist(source=$source, productId=$productId, productName=$productName, " +
            "brandName=$brandName, productImage=$productImage, isShampoo=$isShampoo)"
    }
}
