/*
 * A search state that holds a single product row list. Its equality, hash and text form all come
 * from that one list.
 */
package app.list

import app.rows.ProductRowList
import kotlin.jvm.internal.Intrinsics

class SearchItemsState(
    val searchItems: ProductRowList
) : SearchState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is SearchItemsState && Intrinsics.areEqual(this.searchItems, other.searchItems)
    }

    override fun hashCode(): Int {
        return this.searchItems.hashCode()
    }

    override fun toString(): String {
        // Prints with the label Items rather than the class name, for example
        // Items(searchItems=...).
        return "Items(searchItems=" + this.searchItems + ")"
    }
}
