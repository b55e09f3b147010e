// Stands for R8-merged kotlin.collections helpers (R8 name app.sequence.q_2): o is joinToString$default
// with a separator (the other parameters keep their defaults).
package app.sequence

object q_2 {
    @JvmStatic
    fun o(items: Iterable<*>, separator: CharSequence, mask: Int): String = items.joinToString(separator)
}
