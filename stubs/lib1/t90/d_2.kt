// Stands for kotlin.collections.builders.ListBuilder (R8 name t90.d_2), the list that buildList and
// createListBuilder fill (internal and final in the standard library): a mutable list; build() ends the
// building and gives the same list read-only.
package t90

class d_2<E> @JvmOverloads constructor(capacity: Int = 10) : java.util.AbstractList<E>(), java.util.RandomAccess {
    private val items = ArrayList<E>(capacity)
    private var built = false

    override val size: Int get() = items.size
    override fun get(index: Int): E = items[index]
    override fun set(index: Int, element: E): E = check().let { items.set(index, element) }
    override fun add(index: Int, element: E) = check().let { items.add(index, element) }
    override fun removeAt(index: Int): E = check().let { items.removeAt(index) }

    private fun check() {
        if (built) throw UnsupportedOperationException()
    }

    /** Ends building: later changes throw. */
    fun build(): List<E> = apply { built = true }
}
