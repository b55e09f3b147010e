/*
 * Reads and writes GetIngredientResponse against a six-element descriptor. The nested details
 * element goes to IngredientDetailsSerializer, and the tags element goes to slot 4 of the model's
 * serializer array. The decode loop fills local variables by element index and collects a bitmask,
 * and the constructor then checks that mask. So the descriptor order, the when branches and the
 * mask bits must agree.
 */
package ingredient

import app.serialization3.k_2
import vd0.g_2
import app.codec.*
import xd0.c0_2
import xd0.c1_2
import xd0.j0_2
import xd0.o1_2

object IngredientResponseSerializer : c0_2<Any>
{
    private val descriptor: g_2 =
            c1_2("com.cyridex.cosmetics.core.network.model.ingredient.GetIngredientResponse",
                    this, 6).apply {
                // Registration order sets indices 0 to 5, which the branches below and the encode
                // calls rely on.
                b("ingredient_id", false)
                b("name", false)
                b("index", false)
                b("score", false)
                b("tags", false)
                b("details", false)
            }

    override fun a(): g_2
    {
        return descriptor
    }

    override fun c(decoder: wd0.c_2): Any
    {
        val input = decoder.d(descriptor)
        val serializers = GetIngredientResponse.modelSerializers
        // Int locals start at 0 and references at null, so an element that is never read leaves
        // both its default value and a clear bit in seen.
        var seen = 0
        var ingredientId = 0
        var index = 0
        var score = 0
        var name: String? = null
        var tags: List<String>? = null
        var details: GetIngredientDetails? = null
        var reading = true
        while (reading)
        {
            when (val element = input.r(descriptor))
            {
                -1 -> reading = false
                0 ->
                {
                    ingredientId = input.y(descriptor, 0)
                    seen = seen or 1
                }
                1 ->
                {
                    name = input.B(descriptor, 1)
                    seen = seen or 2
                }
                2 ->
                {
                    index = input.y(descriptor, 2)
                    seen = seen or 4
                }
                3 ->
                {
                    score = input.y(descriptor, 3)
                    seen = seen or 8
                }
                4 ->
                {
                    tags = input.x(descriptor, 4, serializers[4] as td0.a_2<Any?>, tags) as List<String>?
                    seen = seen or 0x10
                }
                5 ->
                {
                    // Both nested reads pass the previous value as the last argument, and each
                    // result is cast back to its field type.
                    details = input.x(descriptor, 5, IngredientDetailsSerializer, details) as GetIngredientDetails?
                    seen = seen or 0x20
                }
                else -> throw k_2(element)
            }
        }
        // Closes the input only after -1 ends the loop, then builds the response; e.g. reading all
        // six elements gives seen 63.
        input.b(descriptor)
        return GetIngredientResponse(seen, ingredientId, name, index, score, tags, details)
    }

    override fun d(encoder: wd0.d_2, value: Any)
    {
        // The as cast throws ClassCastException for any other type; the elements are then written
        // in index order 0 to 5.
        val response = value as GetIngredientResponse
        val output = encoder.d(descriptor)
        val serializers = GetIngredientResponse.modelSerializers
        output.h(0, response.ingredientId, descriptor)
        output.m(descriptor, 1, response.name)
        output.h(2, response.index, descriptor)
        output.h(3, response.score, descriptor)
        output.e(descriptor, 4, serializers[4] as td0.a_2<Any?>, response.tags)
        output.e(descriptor, 5, IngredientDetailsSerializer, response.details)
        output.b(descriptor)
    }

    override fun e(): Array<td0.a_2<*>>
    {
        return arrayOf(
            j0_2.a,
            o1_2.a,
            j0_2.a,
            j0_2.a,
            GetIngredientResponse.modelSerializers[4]!!,
            IngredientDetailsSerializer)
    }
}
