/*
 * Models an ingredient's details with three required fields. IngredientDetailsSerializer builds it
 * and passes in a bitmask of the fields it read. equals, hashCode and toString cover the same
 * three fields.
 */
package ingredient

import app.serialization3.a_2
import xd0.c_2
import xd0.o1_2

@td0.e_2
class GetIngredientDetails(
        matchedField: Int,
        inciName: String?,
        description: String?,
        scientificSources: List<String>?,
        )
{
    /**
INCI (International Nomenclature of Cosmetic Ingredients) name of the ingredient
 */
    val inciName: String
    /**
Scientific sources associated with the ingredient
 */
    val scientificSources: List<String>
    val description: String

    init
    {
        // every field is required
        if (7 != (matchedField and 7))
        {
            x80.i.h(matchedField, 7,
                    IngredientDetailsSerializer.a())
        }
        // The !! checks throw NullPointerException for any field that is still null once the mask
        // check is past.
        this.inciName = inciName!!
        this.scientificSources = scientificSources!!
        this.description = description!!
    }

    companion object
    {
        // Indexed by element position; only slot 1 is filled, and the serializer casts it to read
        // and write the scientificSources list.
        @JvmField
        val modelSerializers: Array<a_2<*>?> =
                arrayOf(null, c_2(o1_2.a, 0), null)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other)
        {
            return true
        }
        if (other !is GetIngredientDetails)
        {
            return false
        }

        if (inciName != other.inciName)
        {
            return false
        }
        if (scientificSources != other.scientificSources)
        {
            return false
        }
        if (description != other.description)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = inciName.hashCode()
        result = 31 * result + scientificSources.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetIngredientDetails(inciName=$inciName, scientificSources=$scientificSources, description=$description)"
    }
}
