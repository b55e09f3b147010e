/*
 * Loaded tab state for the skin match that holds the header, the product and brand description,
 * and a list of row tags, exposing the first two through getSkinState and getIngredientState.
 */
package ingredient.match

import app.rows.ProductRowCollection
import app.rows.ProductRowList

public class ProductMatchLoadedResultUi(
    public val productMatchHeader: ProductMatchHeaderUi,
    public val resultDescription: ProductMatchResultDescriptionUi,
    tags: ProductRowCollection,
) : SkinMatchTab() {
    /**
     * Storing a ProductRowCollection in a ProductRowList field compiles only because the
     * collection type is a ProductRowList, so the object passed in is kept as it is, typed as the
     * list.
     */
    public val tags: ProductRowList = tags

    override fun getSkinState(): ProductMatchHeaderUi =
        productMatchHeader

    override fun getIngredientState(): ProductMatchResultDescriptionUi =
        resultDescription

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchLoadedResultUi) return false

        if (productMatchHeader != other.productMatchHeader) return false
        if (resultDescription != other.resultDescription) return false
        if (tags != other.tags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productMatchHeader.hashCode()
        result = 31 * result + resultDescription.hashCode()
        result = 31 * result + tags.hashCode()
        return result
    }

    override fun toString(): String {
        return "Loaded(productMatchHeader=$productMatchHeader, resultDescription=$resultDescription, tags=$tags)"
    }
}
