/*
 * Tab state carrying only a text-resource title, which is passed up to the TabState constructor
 * and also returned as the label.
 */
package ingredient.match

import app.text2.TextResourceSource
import app.text2.TextSource

public class ProductMatchCantBeAnalyzedUi(
    public val title: TextResourceSource,
) : TabState(title) {
    override fun getLabel(): TextSource =
        title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchCantBeAnalyzedUi) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        // Prints under the short name CantBeAnalyzed rather than the class name.
        return "CantBeAnalyzed(title=$title)"
    }
}
