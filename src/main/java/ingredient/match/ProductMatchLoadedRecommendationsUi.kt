/*
 * Loaded tab state that joins a match header with a recommendation block and a row group;
 * getHairState exposes the header, and equality and hash take all three fields in order.
 */
package ingredient.match

public class ProductMatchLoadedRecommendationsUi(
    public val productMatchHeader: ProductMatchHeaderUi,
    public val recommendation: ProductRenraTorRecommendationUi,
    public val group: ProductRenraTorGroupUi,
) : RenraTorTab() {
    override fun getHairState(): ProductMatchHeaderUi =
        productMatchHeader

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchLoadedRecommendationsUi) return false

        if (productMatchHeader != other.productMatchHeader) return false
        if (recommendation != other.recommendation) return false
        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productMatchHeader.hashCode()
        result = 31 * result + recommendation.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

    override fun toString(): String {
        // Shares the Loaded prefix with ProductMatchLoadedResultUi, so log lines tell the two
        // apart only by the fields they print.
        return "Loaded(productMatchHeader=$productMatchHeader, " +
            "recommendation=$recommendation, group=$group)"
    }
}
