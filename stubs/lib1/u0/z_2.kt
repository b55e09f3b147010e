// Stands for androidx.collection.MutableScatterMap (R8 name u0.z_2), whose storage compiled code reads
// directly: a is the metadata (one control byte a slot, eight a word; a byte below 0x80 marks a full slot),
// b the keys, c the values; d finds a key's slot (or the inverse of a free one), e gets, g removes a key,
// h removes the value at a slot. An open-addressing table with linear probing.
package u0

class z_2<K, V> {
    @JvmField var a: LongArray = LongArray(0)
    @JvmField var b: Array<Any?> = arrayOfNulls(0)
    @JvmField var c: Array<Any?> = arrayOfNulls(0)
    private var capacity = 0
    private var size = 0

    init {
        resize(8)
    }

    private fun control(slot: Int): Int = ((a[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFF).toInt()

    private fun setControl(slot: Int, value: Int) {
        val shift = (slot and 7) shl 3
        a[slot shr 3] = (a[slot shr 3] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun resize(newCapacity: Int) {
        val oldKeys = b
        val oldValues = c
        val oldCapacity = capacity
        val oldA = a
        capacity = newCapacity
        // One extra word so that word size - 1 always exists, as readers expect.
        a = LongArray(newCapacity / 8 + 1) { -0x7f7f7f7f7f7f7f80L }
        b = arrayOfNulls(newCapacity)
        c = arrayOfNulls(newCapacity)
        size = 0
        for (slot in 0 until oldCapacity) {
            if (((oldA[slot shr 3] ushr ((slot and 7) shl 3)) and 0xFF) < 0x80) {
                val index = d(oldKeys[slot])
                val free = index.inv()
                setControl(free, 0)
                b[free] = oldKeys[slot]
                c[free] = oldValues[slot]
                size++
            }
        }
    }

    /** The slot of key, or the inverse of the free slot where it would go. */
    fun d(key: Any?): Int {
        if (size + 1 > capacity * 3 / 4) resize(capacity * 2)
        var slot = (key.hashCode() and 0x7fffffff) % capacity
        while (true) {
            val ctl = control(slot)
            if (ctl >= 0x80) return slot.inv()
            if (b[slot] == key) return slot
            slot = (slot + 1) % capacity
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun e(key: Any?): V? {
        var slot = (key.hashCode() and 0x7fffffff) % capacity
        while (control(slot) < 0x80) {
            if (b[slot] == key) return c[slot] as V?
            slot = (slot + 1) % capacity
        }
        return null
    }

    fun f(key: K, value: V) {
        val index = d(key)
        val slot = if (index < 0) index.inv().also { setControl(it, 0); size++ } else index
        b[slot] = key
        c[slot] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun g(key: Any?): V? {
        var slot = (key.hashCode() and 0x7fffffff) % capacity
        while (control(slot) < 0x80) {
            if (b[slot] == key) return h(slot)
            slot = (slot + 1) % capacity
        }
        return null
    }

    /** Removes the entry at slot and puts the entries after it in the same run back in place. */
    @Suppress("UNCHECKED_CAST")
    fun h(slot: Int): V? {
        val old = c[slot] as V?
        setControl(slot, 0x80)
        b[slot] = null
        c[slot] = null
        size--
        var next = (slot + 1) % capacity
        while (control(next) < 0x80) {
            val key = b[next]
            val value = c[next]
            setControl(next, 0x80)
            b[next] = null
            c[next] = null
            size--
            f(key as K, value as V)
            next = (next + 1) % capacity
        }
        return old
    }
}
