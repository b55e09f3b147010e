package xd0

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Stands for kotlinx.serialization.internal's PluginHelperInterfaces/Platform helpers: b = EMPTY_SERIALIZER_ARRAY, c(type) = kclass(type). */
object a1_2 {
    @JvmField
    val b: Array<td0.a_2<*>> = arrayOf()

    /**
     * A type parameter gets this generic message here, unlike the library, which names it as a
     * captured type parameter.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(type: KType): KClass<Any> = when (val t = type.classifier) {
        is KClass<*> -> t as KClass<Any>
        else -> throw IllegalArgumentException("Only KClass supported as classifier, got $t")
    }
}
