/*
 * Tab state for the in-lab case: it holds one text-resource title, hands it to TabState and
 * returns it as the label.
 */
package ingredient.match

import app.text2.TextResourceSource
import app.text2.TextSource

public class ProductMatchInLabUi(
    public val title: TextResourceSource,
) : TabState(title) {
    override fun getLabel(): TextSource =
        title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductMatchInLabUi) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        // Printed as InLab, not under the class name.
        return "InLab(title=$title)"
    }
}
