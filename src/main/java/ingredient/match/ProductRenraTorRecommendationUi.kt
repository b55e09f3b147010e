/*
 * Holds a recommendation title and its rows; the rows arrive as a ProductRowCollection and are
 * stored as a ProductRowList.
 */
package ingredient.match

import app.rows.ProductRowCollection
import app.rows.ProductRowList

public class ProductRenraTorRecommendationUi(
    public val title: String,
    recommendations: ProductRowCollection,
) {
    /**
     * The assignment compiles only because ProductRowCollection is a ProductRowList, so the same
     * object is kept and its equals decides whether two row lists are equal.
     */
    public val recommendations: ProductRowList = recommendations

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRenraTorRecommendationUi) return false

        if (title != other.title) return false
        if (recommendations != other.recommendations) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + recommendations.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductRenraTorRecommendationUi(title=$title, recommendations=$recommendations)"
    }
}
