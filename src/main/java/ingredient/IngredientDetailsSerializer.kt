/*
 * Reads and writes GetIngredientDetails against a three-element descriptor. The position of each
 * registered name is the index that the decode and encode steps use. Decoding loops over element
 * indices until -1, keeps each value it reads and sets that element's bit. It then closes the
 * input and passes the mask to the constructor. Encoding writes all three elements in order.
 */
package ingredient

import app.serialization3.k_2
import vd0.g_2
import app.codec.*
import xd0.c0_2
import xd0.c1_2
import xd0.o1_2

internal object IngredientDetailsSerializer : c0_2<Any>
{
    private val descriptor: g_2 =
            c1_2("com.cyridex.cosmetics.core.network.model.ingredient.GetIngredientResponse.GetIngredientDetails"
                    , this, 3).apply {
                // Wire names differ from property names, e.g. onskin_scientific_sources feeds
                // scientificSources; reordering these calls would shift every index below.
                b("inci_name", false)
                b("onskin_scientific_sources", false)
                b("description", false)
            }

    override fun a(): g_2
    {
        return descriptor
    }

    override fun c(decoder: wd0.c_2): Any
    {
        val input = decoder.d(descriptor)
        val serializers = GetIngredientDetails.modelSerializers
        var inciName: String? = null
        var reading = true
        var seen = 0
        var scientificSources: List<String>? = null
        var description: String? = null
        while (reading)
        {
            // A repeated index overwrites the earlier value and sets a bit that is already set;
            // any index other than -1, 0, 1 or 2 throws k_2.
            when (val element = input.r(descriptor))
            {
                -1 -> reading = false
                0 ->
                {
                    inciName = input.B(descriptor, 0)
                    seen = seen or 1
                }
                1 ->
                {
                    scientificSources = input.x(descriptor, 1, serializers[1] as td0.a_2<Any?>, scientificSources) as List<String>?
                    seen = seen or 2
                }
                2 ->
                {
                    description = input.B(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw k_2(element)
            }
        }
        input.b(descriptor)
        // Arguments follow the constructor's order, with description before scientificSources,
        // unlike the element indices.
        return GetIngredientDetails(seen, inciName, description, scientificSources)
    }

    override fun d(encoder: wd0.d_2, value: Any)
    {
        val details = value as GetIngredientDetails
        val output = encoder.d(descriptor)
        val serializers = GetIngredientDetails.modelSerializers
        output.m(descriptor, 0, details.inciName)
        output.e(descriptor, 1, serializers[1] as td0.a_2<Any?>, details.scientificSources)
        output.m(descriptor, 2, details.description)
        output.b(descriptor)
    }

    override fun e(): Array<td0.a_2<*>>
    {
        return arrayOf(
            o1_2.a,
            GetIngredientDetails.modelSerializers[1]!!,
            o1_2.a)
    }
}
