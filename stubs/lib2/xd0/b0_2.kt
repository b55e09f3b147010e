package xd0

import kotlinx.serialization.builtins.serializer

/** Stands for kotlinx.serialization.internal.FloatSerializer: a is the library's Float serializer (as a td0.a_2). */
object b0_2 {
    @JvmField
    val a: td0.a_2<Float> = td0.a_2.of(Float.serializer())
}
