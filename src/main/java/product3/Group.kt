/*
 * Groups named ingredients with an effect text and an optional CacheStatus, compared and hashed by
 * all four fields.
 */
package product3

class Group(
    val name: String,
    val effect: String,
    val matchIndex: CacheStatus?,
    val ingredients: ArrayList<Ingredient>,
) {
    override fun toString(): String {
        return "Group(name=$name, effect=$effect, matchIndex=$matchIndex, ingredients=$ingredients)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + effect.hashCode()
        // A null matchIndex adds 0 to the hash, and two nulls count as equal in equals.
        result = 31 * result + (matchIndex?.hashCode() ?: 0)
        result = 31 * result + ingredients.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Group) return false

        if (name != other.name) return false
        if (effect != other.effect) return false
        if (matchIndex != other.matchIndex) return false
        // ArrayList equality compares the elements pairwise in order using Ingredient.equals, so
        // the same ingredients in another order make the groups unequal.
        if (ingredients != other.ingredients) return false

        return true
    }


}
