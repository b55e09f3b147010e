package xd0

import kotlinx.serialization.builtins.serializer

/** Stands for kotlinx.serialization.internal.BooleanSerializer: a is the library's Boolean serializer (as a td0.a_2). */
object f_2 {
    @JvmField
    val a: td0.a_2<Boolean> = td0.a_2.of(Boolean.serializer())
}
