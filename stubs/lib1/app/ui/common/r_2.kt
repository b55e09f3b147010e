// Stands for androidx.room.util.RelationUtil (R8 name app.ui.common.r_2): M loads a key map of over 999
// entries in chunks through fetchBlock.
package app.ui.common

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap

object r_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun M(map: ArrayMap<*, *>, isRelationCollection: Boolean, fetchBlock: Function1<*, *>) =
        recursiveFetchArrayMap(map as ArrayMap<Any, Any?>, isRelationCollection, fetchBlock as Function1<ArrayMap<Any, Any?>, Unit>)
}
