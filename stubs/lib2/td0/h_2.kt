@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("UNCHECKED_CAST")

package td0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Stands for kotlinx.serialization's serializer caches (SerializersCacheKt, internal to the library): a/b cache the
 * serializer of a class without type arguments (non-null, nullable), c/d that of a class with type arguments,
 * keeping a failed lookup as its kotlin.Result failure (s90.t_2). Lookups hand on to the library's serializer().
 */
object h_2 {
    @JvmField val a = ClassCache(false)
    @JvmField val b = ClassCache(true)
    @JvmField val c = ParametrizedCache(false)
    @JvmField val d = ParametrizedCache(true)

    class ClassCache(private val nullable: Boolean) {
        private val cache = ConcurrentHashMap<KClass<*>, Any>()

        /** The class's serializer, or null when it has none. */
        fun a(kClass: KClass<*>): a_2<*>? {
            val found = cache.getOrPut(kClass) {
                val serializer = kClass.serializerOrNull() as KSerializer<Any>?
                (if (nullable) serializer?.nullable else serializer)?.let { a_2.of(it) } ?: None
            }
            return found as? a_2<*>
        }
    }

    class ParametrizedCache(private val nullable: Boolean) {
        private val cache = ConcurrentHashMap<Pair<KClass<*>, List<KType>>, Any>()

        /** The serializer for the class with these type arguments, null when it has none, or s90.t_2 when the lookup failed. */
        fun b(kClass: KClass<*>, types: List<KType>): Any? {
            val found = cache.getOrPut(kClass to types) {
                try {
                    val argumentSerializers = types.map { serializer(it) }
                    val serializer = kotlinx.serialization.modules.EmptySerializersModule()
                        .serializer(kClass, argumentSerializers, false) as KSerializer<Any>
                    a_2.of(if (nullable) serializer.nullable else serializer)
                } catch (e: Throwable) {
                    s90.t_2(e)
                }
            }
            return if (found === None) null else found
        }
    }

    private object None
}
