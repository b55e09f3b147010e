/*
 * An event that carries a product id and an ingredient id and compares by value. Equality, hash
 * and string form all use both fields, so two events for the same pair are equal.
 */
package app.ingredient

import product.IngredientId
import product3.ProductId

internal class OpenIngredientInfoScreen(
    val productId : ProductId,
    val ingredientId : IngredientId,
) : ProductRenraTorEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenIngredientInfoScreen) return false
        if (productId != other.productId) return false
        return ingredientId == other.ingredientId
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        // Both hashes are combined with the multiplier 31, so pairs that are equal under equals
        // also get equal hashes.
        result = 31 * result + ingredientId.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenIngredientInfoScreen(productId=$productId, ingredientId=${ingredientId})"
    }
}
