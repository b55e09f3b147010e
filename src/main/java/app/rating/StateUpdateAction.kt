/*
 * Implements one-argument callbacks chosen by kind, each combining a payload and an index with the
 * argument. Kind 0 stores layout bounds in a map under the index, and kind 1 calls a float
 * callback with the index. Kinds 2, 3 and any other value return a copied state with the payload
 * and index applied.
 */
package app.rating

import app.dorbelor.profile.FilterItem
import app.dorbelor.profile.State
import avatar.AvatarSelection
import avatar.AvatarState
import collection.CollectionConverters
import app.rows.ProductRowCollection
import layout.CoordinateUtils
import layout.LayoutCoordinatesRef
import app.review3.ReviewState

class StateUpdateAction(
  val payload: Any?,
  val index: Int,
  val kind: Int,
) : Function1<Any?, Any?> {

  /**
   * Takes the same values as the primary constructor, with index and payload in swapped order.
   */
  constructor(index: Int, payload: Any?, kind: Int) : this(payload, index, kind)

  override operator fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val coordinates = p1 as LayoutCoordinatesRef
      (payload as MutableMap<Any?, Any?>)[index] = CoordinateUtils.bounds(coordinates)
      Unit
    }
    // The argument is ignored; only the index, as a float, reaches the callback.
    1 -> (payload as Function1<Float, Unit>).invoke(index.toFloat())
    2 -> {
      val state = p1 as ReviewState
      val text = payload as String
      state.copy(
        reviewMessage = text,
        leftReviewMessageCharCount = index,
      )
    }
    3 -> {
      val state = p1 as AvatarState
      val rows = payload as ProductRowCollection
      state.copy(AvatarSelection(index), rows, false)
    }
    else -> {
      val state = p1 as State
      val item = payload as FilterItem
      // Replaces the item in a new mutable copy of the list, leaving the original list untouched.
      // An index outside the list throws IndexOutOfBoundsException.
      val items = state.analyzingItems.toMutableList()
      items[index] = item
      state.copy(analyzingItems = CollectionConverters.toRowCollection(items))
    }
  }
}
