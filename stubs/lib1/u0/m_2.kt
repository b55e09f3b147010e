// Stands for androidx.collection.LongSparseArray (R8 name u0.m_2): a real LongSparseArray, with the R8-named
// members c (get), h (put, value first), e (isEmpty), j (size) and g (keyAt).
package u0

import androidx.collection.LongSparseArray

open class m_2<E>(capacity: Int) : LongSparseArray<E>(capacity) {
    /** The default capacity; the argument is ignored. */
    constructor(unused: Any?) : this(10)

    fun c(key: Long): E? = get(key)

    fun h(value: E, key: Long) = put(key, value)

    /** isEmpty. */
    fun e(): Boolean = isEmpty()

    /** size. */
    fun j(): Int = size()

    /** keyAt. */
    fun g(index: Int): Long = keyAt(index)
}
