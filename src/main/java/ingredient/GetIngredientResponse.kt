/*
 * Models an ingredient lookup result with six required fields, one of which is a nested
 * GetIngredientDetails. IngredientResponseSerializer decodes it and passes into the constructor a
 * bitmask of the fields it read. The class is tied to that serializer through
 * GetIngredientKSerializer.
 */
package ingredient

import app.serialization3.a_2
import xd0.c_2
import xd0.o1_2

@kotlinx.serialization.Serializable(with = GetIngredientKSerializer::class)
class GetIngredientResponse(
        matchedField: Int,
        ingredientId: Int,
        name: String?,
        index: Int,
        score: Int,
        tags: List<String>?,
        details: GetIngredientDetails?,
        )
{
    val ingredientId: Int
    val name: String
    val index: Int
    val score: Int
    val tags: List<String>
    val details: GetIngredientDetails

    init
    {
        // every field is required
        if (63 != (matchedField and 63))
        {
            // Bits 1 through 0x20 follow the constructor order after matchedField. E.g. a response
            // without details gives 31, and 31 and 63 is 31, so the mask reaches x80.i.h.
            x80.i.h(matchedField, 63,
                    IngredientResponseSerializer.a())
        }
        // Int fields take the value passed, which the serializer starts at 0; only the reference
        // fields are checked with !!.
        this.ingredientId = ingredientId
        this.name = name!!
        this.index = index
        this.score = score
        this.tags = tags!!
        this.details = details!!
    }

    companion object
    {
        // Slot 4 matches the tags element and is the only entry the serializer reads; details at
        // slot 5 uses IngredientDetailsSerializer directly instead.
        @JvmField
        val modelSerializers: Array<a_2<*>?> =
                arrayOf(null, null, null, null, c_2(o1_2.a, 0),
                        null)
    }

    override fun equals(other: Any?): Boolean {

        if (this === other)
        {
            return true
        }
        if (other !is GetIngredientResponse)
        {
            return false
        }

        if (ingredientId != other.ingredientId)
        {
            return false
        }
        if (name != other.name)
        {
            return false
        }
        if (index != other.index)
        {
            return false
        }
        if (score != other.score)
        {
            return false
        }
        if (tags != other.tags)
        {
            return false
        }
        if (details != other.details)
        {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Folds the six fields in equals order with multiplier 31, so equal responses hash
        // equally.
        var result = ingredientId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + index.hashCode()
        result = 31 * result + score.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetIngredientResponse(ingredientId=$ingredientId, name=$name, index=$index, score=$score, tags=$tags, details=$details)"
    }
}

/** The hand-written IngredientResponseSerializer as the class's KSerializer, so a lookup by type finds it. */
@Suppress("UNCHECKED_CAST")
private object GetIngredientKSerializer :
    kotlinx.serialization.KSerializer<GetIngredientResponse> by (IngredientResponseSerializer.k() as kotlinx.serialization.KSerializer<GetIngredientResponse>)
