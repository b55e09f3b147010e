package xd0

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Stands for kotlinx.serialization.internal.ParametrizedSerializerCache: b(key, types) = get, the cached serializer lookup (failures kept too). */
interface z0_2 {
    fun b(key: KClass<Any>, types: ArrayList<KType>): Result<td0.a_2<*>?>
}
