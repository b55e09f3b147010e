@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "ERROR_SUPPRESSION")

package collection.vector

import androidx.compose.runtime.collection.MutableVector

/** The real MutableVector.content (@PublishedApi internal), read from a package where no `content` extension shadows it. */
internal fun <T> MutableVector<T>.backingArray(): Array<T?> = this.content
