/*
 * Skin-match tab state used while the result loads: it has the same header and description as the
 * loaded form but no tags, and getSkinState and getIngredientState return them.
 */
package ingredient.match

public class ProductMatchLoadingResultUi(
    public val productMatchHeader: ProductMatchHeaderUi,
    public val resultDescription: ProductMatchResultDescriptionUi,
) : SkinMatchTab() {
    override fun getSkinState(): ProductMatchHeaderUi =
        productMatchHeader

    override fun getIngredientState(): ProductMatchResultDescriptionUi =
        resultDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchLoadingResultUi) return false

        if (productMatchHeader != other.productMatchHeader) return false
        if (resultDescription != other.resultDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productMatchHeader.hashCode()
        // A header hash of 3 and a description hash of 4 give 31*3+4 = 97.
        result = 31 * result + resultDescription.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints with the Loading prefix, as ProductMatchLoadingUi also does.
        return "Loading(productMatchHeader=$productMatchHeader, resultDescription=$resultDescription)"
    }
}
