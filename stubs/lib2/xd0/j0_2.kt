package xd0

import kotlinx.serialization.builtins.serializer

/** Stands for kotlinx.serialization.internal.IntSerializer: a is the library's Int serializer (as a td0.a_2). */
object j0_2 {
    @JvmField
    val a: td0.a_2<Int> = td0.a_2.of(Int.serializer())
}
