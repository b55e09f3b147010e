// Stands for androidx.room.util.RelationUtil (R8 name k0.r_2): the DAOs' relation loaders hand a key map that is
// too large for one IN list (over 999 keys) to M (recursiveFetchArrayMap) or N (recursiveFetchLongSparseArray),
// which call the loader again on chunks of at most 999 keys, of the same map types the loaders take.
package k0

object r_2 {
    private const val MAX_BIND_PARAMETER_CNT = 999

    /**
     * A relation collection (isRelationCollection) fills the lists the map already holds, so the chunks share them;
     * otherwise the values the loader put into a chunk are copied back into [map].
     */
    @JvmStatic
    fun <K, V> M(map: u0.e_2<K, V>, isRelationCollection: Boolean, fetchBlock: (u0.e_2<K, V>) -> Unit) {
        var chunk = u0.e_2<K, V>(MAX_BIND_PARAMETER_CNT)
        for (i in 0 until map.size) {
            chunk.put(map.keyAt(i), if (isRelationCollection) map.valueAt(i) else null)
            if (chunk.size == MAX_BIND_PARAMETER_CNT) {
                fetchBlock(chunk)
                if (!isRelationCollection) map.putAll(chunk as Map<K, V>)
                chunk = u0.e_2(MAX_BIND_PARAMETER_CNT)
            }
        }
        if (chunk.size > 0) {
            fetchBlock(chunk)
            if (!isRelationCollection) map.putAll(chunk as Map<K, V>)
        }
    }

    @JvmStatic
    fun <V> N(map: u0.m_2<V>, isRelationCollection: Boolean, fetchBlock: (u0.m_2<V>) -> Unit) {
        var chunk = u0.m_2<V>(MAX_BIND_PARAMETER_CNT)
        for (i in 0 until map.size()) {
            chunk.put(map.keyAt(i), map.valueAt(i))
            if (chunk.size() == MAX_BIND_PARAMETER_CNT) {
                fetchBlock(chunk)
                if (!isRelationCollection) map.putAll(chunk)
                chunk = u0.m_2(MAX_BIND_PARAMETER_CNT)
            }
        }
        if (chunk.size() > 0) {
            fetchBlock(chunk)
            if (!isRelationCollection) map.putAll(chunk)
        }
    }
}
