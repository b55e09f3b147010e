/*
 * Loading tab state holding only a match header, which getHairState returns and which alone
 * decides equality and hash.
 */
package ingredient.match

public class ProductMatchLoadingUi(
    public val productMatchHeader: ProductMatchHeaderUi,
) : RenraTorTab() {
    override fun getHairState(): ProductMatchHeaderUi =
        productMatchHeader

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchLoadingUi) return false

        if (productMatchHeader != other.productMatchHeader) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal headers mean equal instances, so the hash is the header hash unchanged.
        return productMatchHeader.hashCode()
    }

    override fun toString(): String {
        return "Loading(productMatchHeader=$productMatchHeader)"
    }
}
