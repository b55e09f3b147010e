package androidx.datastore.preferences.protobuf

/**
 * The base of the app's preferences schema holder (R8 name androidx.datastore.preferences.protobuf.k_2,
 * a class R8 merged into the shaded protobuf package): b holds the schema's value map.
 */
open class k_2 {
    @JvmField var b: Any? = null
}

/** Stands for the entry set of protobuf's SmallSortedMap (R8 name androidx.datastore.preferences.protobuf.l1_2): typed as the real Set it is. */
typealias l1_2 = Set<*>

/** Stands for protobuf's CodedOutputStream size helpers (R8 name androidx.datastore.preferences.protobuf.m_2). */
object m_2 {
    /** computeUInt32SizeNoTag: the bytes a varint of the value takes. */
    @JvmStatic
    fun v0(value: Int): Int = when {
        value and (0.inv() shl 7) == 0 -> 1
        value and (0.inv() shl 14) == 0 -> 2
        value and (0.inv() shl 21) == 0 -> 3
        value and (0.inv() shl 28) == 0 -> 4
        else -> 5
    }
}
