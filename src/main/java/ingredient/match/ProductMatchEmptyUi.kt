/*
 * Tab state holding a text-resource title and a LoadState; the title goes to the TabState
 * constructor and serves as the label, while equality and hash cover both fields.
 */
package ingredient.match

import app.text2.TextResourceSource
import app.text2.TextSource

public class ProductMatchEmptyUi(
    public val title: TextResourceSource,
    public val productCurrentMatchTypeUi: LoadState,
) : TabState(title) {
    override fun getLabel(): TextSource =
        title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchEmptyUi) return false

        if (title != other.title) return false
        // Two instances with the same title but a different LoadState are unequal.
        if (productCurrentMatchTypeUi != other.productCurrentMatchTypeUi) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + productCurrentMatchTypeUi.hashCode()
        return result
    }

    override fun toString(): String {
        return "Empty(title=$title, productCurrentMatchTypeUi=$productCurrentMatchTypeUi)"
    }
}
