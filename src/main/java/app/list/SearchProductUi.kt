/*
 * The UI model for one product in the search results: its id, product and brand names, optional
 * image URL, score text state and favorite flag. Equality, hashing and the text form each walk all
 * six fields in declaration order.
 */
package app.list

import product.ui.TextItemState
import product3.ProductId
import kotlin.jvm.internal.Intrinsics

data class SearchProductUi(
    val id: ProductId,
    val productName: String,
    val brandName: String,
    val imageUrl: String?,
    val score: TextItemState,
    val isFavorite: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Null and every other type fail here, so only another SearchProductUi goes on to the
        // field checks.
        if (other !is SearchProductUi) {
            return false
        }
        val searchProductUi = other
        if (!Intrinsics.areEqual(this.id, searchProductUi.id)) {
            return false
        }
        if (!Intrinsics.areEqual(this.productName, searchProductUi.productName)) {
            return false
        }
        if (!Intrinsics.areEqual(this.brandName, searchProductUi.brandName)) {
            return false
        }
        if (!Intrinsics.areEqual(this.imageUrl, searchProductUi.imageUrl)) {
            return false
        }
        // Fields are compared in declaration order and the first mismatch returns false, so
        // isFavorite decides only when all five earlier fields match.
        return if (!Intrinsics.areEqual(this.score, searchProductUi.score)) {
            false
        } else {
            this.isFavorite == searchProductUi.isFavorite
        }
    }

    override fun hashCode(): Int {
        // The hash folds each field in with a multiplier of 31. For example, after id gives h,
        // productName p makes the result h*31+p, and so on through the fields.
        var result = this.id.hashCode()
        result = result * 31 + this.productName.hashCode()
        result = result * 31 + this.brandName.hashCode()
        val str = this.imageUrl
        // A null imageUrl adds 0 at this step, so it hashes the same as a URL string whose hash is
        // 0.
        result = result * 31 + (if (str != null) str.hashCode() else 0)
        result = result * 31 + this.score.hashCode()
        // Boolean.hashCode gives 1231 for true and 1237 for false, so toggling the favorite flag
        // changes the hash.
        return result * 31 + java.lang.Boolean.hashCode(this.isFavorite)
    }

    override fun toString(): String {
        return "SearchProductUi(id=" + this.id + ", productName=" + this.productName + ", brandName=" + this.brandName +
            ", imageUrl=" + this.imageUrl + ", score=" + this.score + ", isFavorite=" + this.isFavorite + ")"
    }
}
