/*
 * Describes an ingredient group by name, description and ProductRenraTorGroupType, compared,
 * hashed and printed by all three.
 */
package ingredient.match

public class ProductRenraTorIngredientGroupUi(
    val name: String,
    val description: String,
    val groupType: ProductRenraTorGroupType,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRenraTorIngredientGroupUi) return false

        if (name != other.name) return false
        if (description != other.description) return false
        // Groups with matching text but different types are unequal.
        if (groupType != other.groupType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + groupType.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductRenraTorIngredientGroupUi(name=$name, description=$description, groupType=$groupType)"
    }
}
