package xd0

/**
 * Stands for kotlinx.serialization.internal.GeneratedSerializer under its R8 member names: e() =
 * childSerializers, b() = typeParametersSerializers.
 */
interface c0_2<T> : td0.a_2<T> {
    fun e(): Array<td0.a_2<*>>

    fun b(): Array<td0.a_2<*>> = a1_2.b
}
