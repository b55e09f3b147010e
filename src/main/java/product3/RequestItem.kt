/*
 * Wraps a ProductItem with a string id as a Labeled entry whose type is always REQUEST.
 */
package product3

class RequestItem(
    val id: String,
    val product: ProductItem,
) : Labeled {

    override fun getType(): ItemType = ItemType.REQUEST

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A ProductItem2 with the same id and product is never equal here, because the type check
        // fails first.
        if (other !is RequestItem) return false

        if (id != other.id) return false
        if (product != other.product) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        val describe = ProductId.describe(id)
        // The printed name is "Request", and the id appears as ProductId.describe renders it.
        return "Request(id=$describe, product=$product, type=$type)"
    }

    /**
     * The label is the raw id, not the described form used by toString.
     */
    override fun getLabel(): String {
        return id
    }
}
