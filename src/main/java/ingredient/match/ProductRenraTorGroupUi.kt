/*
 * Holds two row lists, expanded and collapsed, plus a flag for whether the group is expanded; all
 * three count in equality and hash.
 */
package ingredient.match

import app.rows.ProductRowList

public class ProductRenraTorGroupUi(
    public val expanded: ProductRowList,
    public val collapsed: ProductRowList,
    public val isGroupExpanded: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRenraTorGroupUi) return false

        if (expanded != other.expanded) return false
        if (collapsed != other.collapsed) return false
        if (isGroupExpanded != other.isGroupExpanded) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expanded.hashCode()
        result = 31 * result + collapsed.hashCode()
        // Boolean hashes on the JVM are 1231 for true and 1237 for false, so toggling the flag
        // changes the hash.
        result = 31 * result + isGroupExpanded.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductRenraTorGroupUi(expanded=$expanded, collapsed=$collapsed, isGroupExpanded=$isGroupExpanded)"
    }
}
