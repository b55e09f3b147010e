@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "INVISIBLE_SETTER", "ERROR_SUPPRESSION")

package collection

import androidx.compose.runtime.collection.MutableVector
import collection.vector.backingArray

/**
 * Stands for the Compose runtime's androidx.compose.runtime.collection.MutableVector (the real class). Its
 * (content, size) constructor and content array are @PublishedApi internal, so they are given here under the
 * callers' names: NodeVector(content) builds the real empty vector over that array, and content is its backing array.
 * Callers import collection.content.
 */
typealias NodeVector<T> = MutableVector<T>

@Suppress("FunctionName")
fun <T> NodeVector(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)

val <T> MutableVector<T>.content: Array<T?> get() = backingArray()
