package xd0

import kotlin.reflect.KType

/** Stands for kotlinx.serialization.internal.KTypeWrapper: a cache key that is equal for equal types. */
class k0_2(@JvmField val a: KType) {
    override fun equals(other: Any?): Boolean = other is k0_2 && a == other.a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "KTypeWrapper($a)"
}
