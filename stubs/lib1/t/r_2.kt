// R8's synthesized helpers under the name t.r_2 (no library class): d is an outlined message builder
// (prefix, first value, infix, second value, suffix) and e the ordinal of an unboxed enum, whose values are
// carried as ordinal + 1.
package t

object r_2 {
    @JvmStatic
    fun d(first: Int, second: Int, prefix: String, infix: String, suffix: String): StringBuilder =
        StringBuilder().append(prefix).append(first).append(infix).append(second).append(suffix)

    @JvmStatic
    fun e(value: Int): Int = value - 1
}
