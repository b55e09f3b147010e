package collection

import androidx.collection.LongSparseArray

/**
 * androidx.collection.LongSparseArray as the DAOs fill it: keys are row ids, put takes the value first. The constructor
 * argument is the default-arguments marker of the compiled call (null); the map starts with the default capacity.
 */
open class LongKeyMap<E>(marker: Any?) : LongSparseArray<E>(10) {
    fun put(value: E, key: Long) = put(key, value)
}

/** The same map under the name ChatQuestionLoader uses. */
typealias LongKeyedMap<E> = LongKeyMap<E>
