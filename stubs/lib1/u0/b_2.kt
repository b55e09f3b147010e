// Stands for the key set of androidx.collection.ArrayMap (R8 name u0.b_2, an inner class of its
// MapCollections) and its index-based iterator (R8 name u0.a_2): a is the map the keys belong to.
package u0

class b_2<K>(@JvmField val a: e_2<K, *>) : AbstractMutableSet<K>() {
    override val size: Int get() = a.size
    override fun contains(element: K): Boolean = a.containsKey(element)
    override fun add(element: K): Boolean = throw UnsupportedOperationException()
    override fun iterator(): a_2<K> = a_2(a)
}

class a_2<K>(private val map: e_2<K, *>) : MutableIterator<K> {
    private var index = 0

    override fun hasNext(): Boolean = index < map.size
    override fun next(): K {
        if (!hasNext()) throw NoSuchElementException()
        return map.keyAt(index++)
    }
    override fun remove() {
        check(index > 0)
        map.removeAt(--index)
    }
}
