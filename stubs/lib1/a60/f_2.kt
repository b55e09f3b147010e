// Stands for kotlinx.serialization.modules.SerializersModule (R8 name a60.f_2). The real class is sealed, so
// this holder carries a real module (empty unless one is given) and hands lookups on to it.
package a60

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

open class f_2 @JvmOverloads constructor(@JvmField val module: SerializersModule = EmptySerializersModule()) {
    fun getContextual(kClass: kotlin.reflect.KClass<*>) = module.getContextual(kClass)
}
