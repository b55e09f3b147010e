/*
 * Describes one ingredient by numeric id, name, HazardLevel score and position, compared and
 * hashed by all four fields.
 */
package product3

import app.util5.AppUtils
import hazard.HazardLevel

class Ingredient(
    val ingredientId: Int,
    val name: String,
    val score: HazardLevel,
    val index: Int,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Ingredient) return false

        if (ingredientId != other.ingredientId) return false
        if (name != other.name) return false
        if (score != other.score) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the raw int id, e.g. id 3 gives 3, then 93 plus the name hash at the next
        // step.
        var result = ingredientId
        result = 31 * result + name.hashCode()
        result = 31 * result + score.hashCode()
        // An Int's hashCode is its own value, so index 2 adds exactly 2.
        result = 31 * result + index.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the printed form formats the id through AppUtils; equality uses the plain int.
        val ingredientIdString = AppUtils.toIngredientIdString(ingredientId)
        return "Ingredient(ingredientId=$ingredientIdString, name=$name, score=$score, index=$index)"
    }


}
