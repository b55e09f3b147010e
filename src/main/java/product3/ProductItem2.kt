/*
 * Wraps a ProductItem with a string id as a Labeled entry whose type is always PRODUCT.
 */
package product3

class ProductItem2(
    val id: String,
    val product: ProductItem,
) : Labeled {

    override fun getType(): ItemType = ItemType.PRODUCT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductItem2) return false

        if (id != other.id) return false
        if (product != other.product) return false
        // type reads getType(), which is PRODUCT for every instance of this class.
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
        // The printed name is "Product", not the class name, and the id appears as
        // ProductId.describe renders it.
        return "Product(id=$describe, product=$product, type=$type)"
    }

    /**
     * The label is the raw id, not the described form used by toString.
     */
    override fun getLabel(): String {
        return id
    }

}
