package xd0

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Stands for kotlinx.serialization.internal.GeneratedSerializer under its R8 member names: e() =
 * childSerializers, b() = typeParametersSerializers; a real GeneratedSerializer and a td0.a_2.
 */
@OptIn(InternalSerializationApi::class)
interface c0_2<T> : td0.a_2<T>, GeneratedSerializer<T> {
    fun e(): Array<td0.a_2<*>>

    fun b(): Array<td0.a_2<*>> = a1_2.b

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = e() as Array<KSerializer<*>>

    @Suppress("UNCHECKED_CAST")
    override fun typeParametersSerializers(): Array<KSerializer<*>> = b() as Array<KSerializer<*>>
}
