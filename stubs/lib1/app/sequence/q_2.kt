// Stands for R8-merged kotlin.collections helpers (R8 name app.sequence.q_2): o is joinToString$default
// with a separator (the other parameters keep their defaults); an array joins the same way, any other value
// is its text.
package app.sequence

object q_2 {
    @JvmStatic
    fun o(items: Any?, separator: CharSequence, mask: Int): String = when (items) {
        is Iterable<*> -> items.joinToString(separator)
        is Array<*> -> items.joinToString(separator)
        else -> items.toString()
    }
}
