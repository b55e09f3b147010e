/*
 * Mirrors Ingredient: capturedPhoto goes to NamedModel and alone decides equality and hash, and
 * the is-check keeps a Product distinct from an Ingredient.
 */
package product2

class Product(
    val capturedPhoto: String
) : NamedModel(capturedPhoto) {
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is Product) return false
        if (capturedPhoto!=other.capturedPhoto) return false
        return true
    }
    override fun hashCode(): Int {
        var result = capturedPhoto.hashCode()
        return result
    }
    override fun toString(): String {
        return "Product(capturedPhoto=$capturedPhoto)"
    }
}
