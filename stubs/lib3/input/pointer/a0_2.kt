@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package input.pointer

import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap

/**
 * Stands for androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap itself (internal to foundation): a = getIndex
 * of a key, j = getKey at an index. Callers import input.pointer.a / input.pointer.j.
 */
typealias a0_2 = LazyLayoutKeyIndexMap

fun LazyLayoutKeyIndexMap.a(key: Any?): Int = if (key == null) -1 else getIndex(key)

fun LazyLayoutKeyIndexMap.j(index: Int): Any? = getKey(index)
