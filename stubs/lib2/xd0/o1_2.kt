package xd0

import kotlinx.serialization.builtins.serializer

/** Stands for kotlinx.serialization.internal.StringSerializer: a is the library's String serializer (as a td0.a_2). */
object o1_2 {
    @JvmField
    val a: td0.a_2<String> = td0.a_2.of(String.serializer())
}
