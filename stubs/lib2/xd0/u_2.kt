package xd0

import kotlinx.serialization.builtins.serializer

/** Stands for kotlinx.serialization.internal.DoubleSerializer: a is the library's Double serializer (as a td0.a_2). */
object u_2 {
    @JvmField
    val a: td0.a_2<Double> = td0.a_2.of(Double.serializer())
}
