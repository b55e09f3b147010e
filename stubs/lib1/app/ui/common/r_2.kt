// Stands for androidx.room.util.RelationUtil (R8 name app.ui.common.r_2): M loads a key map of over 999
// entries in chunks through fetchBlock.
package app.ui.common

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap

object r_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K : Any, V> M(map: ArrayMap<K, V>, isRelationCollection: Boolean, fetchBlock: Function1<*, *>) =
        recursiveFetchArrayMap(map, isRelationCollection, fetchBlock as Function1<ArrayMap<K, V>, Unit>)
}
