/*
 * Passes capturedPhoto to NamedModel and uses only it for equality and hashing. The is-check keeps
 * an Ingredient from equaling a Product holding the same string.
 */
package product2

class Ingredient(
    val capturedPhoto: String
) : NamedModel(capturedPhoto) {
    override fun equals(other: Any?): Boolean {
        if (this===other) return true
        if (other!is Ingredient) return false
        if (capturedPhoto!=other.capturedPhoto) return false
        return true
    }
    override fun hashCode(): Int {
        var result = capturedPhoto.hashCode()
        return result
    }
    override fun toString(): String {
        return "Ingredient(capturedPhoto=$capturedPhoto)"
    }
}
