/*
 * Describes one skin-match tag by its MatchResult2 type, name and short description, as a value
 * compared, hashed and printed by all three fields.
 */
package ingredient.match

public class ProductSkinMatchTagUi(
    public val type: MatchResult2,
    public val name: String,
    public val shortDescription: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSkinMatchTagUi) return false

        // The type is checked first, so tags with the same name but different types are unequal.
        if (type != other.type) return false
        if (name != other.name) return false
        if (shortDescription != other.shortDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + shortDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductSkinMatchTagUi(type=$type, name=$name, shortDescription=$shortDescription)"
    }
}
