/*
 * Implements several two-argument callbacks chosen by kind, all sharing the spacing, source and
 * handler fields. Kind 0 turns a pointer's x position into a value over a map of index-keyed
 * rectangles, snapping the fraction inside a rectangle to the spacing step. Kind 1 applies a drag
 * to the rectangle held in a ScrollPaddingState, either resizing its edges or moving the whole box
 * inside its limits, then consumes the event. Kinds 2, 3 and any other value draw a row through a
 * helper, passing the spacing and callback on.
 */
package app.rating

import app.dalmezo.DalmeZoRatingScreenState
import app.productui.DragTarget
import app.productui.EdgeHandle
import app.productui.MoveTarget
import app.ui.insets.ScrollPaddingState
import app.util.AppHelpers
import errors.UnmatchedBranchException
import geometry.IntOffset
import geometry.OffsetBuilder
import geometry.Rect
import input.pointer.PointerEvent
import ingredient.match.RenraTorTab
import ingredient.match.SkinMatchTab
import runtime.ChangedFlags
import runtime.UiComposer
import app.util4.MutableRef
import app.util4.SkinCareUtils

class DragHandler private constructor(
  val kind: Int,
  val spacing: Float,
  val source: Any?,
  val handler: Any?,
) : Function2<Any?, Any?, Any?> {

  /**
   * Builds the kind 1 handler: ref holds the current DragTarget and bounds holds the rect and its
   * limits.
   */
  constructor(ref: MutableRef, bounds: ScrollPaddingState, spacing: Float) : this(1, spacing, ref, bounds)

  /**
   * Passes kind through unchanged, so callers pick one of the row variants.
   */
  constructor(source: Any?, spacing: Float, handler: Function1<*, *>, marker: Int, kind: Int) :
    this(kind, spacing, source, handler)

  /**
   * Builds the kind 0 handler, where anchors maps Int keys to Rect values.
   */
  constructor(anchors: Map<*, *>, spacing: Float, handler: Function1<*, *>) : this(0, spacing, anchors, handler)

  override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> {
      val change = p1 as PointerEvent
      val map = source as Map<*, *>
      val callback = handler as Function1<Float, Unit>
      val x = IntOffset.x(change.position)
      // Each rect is tested against the point (x, 0), so the pointer's y is ignored, and the first
      // match in map iteration order wins.
      val hovered = map.entries.firstOrNull {
        (it.value as Rect).contains(OffsetBuilder.of(x, 0.0f))
      }
      // When no rect lies under the pointer, the callback is not called.
      if (hovered == null) {
        Unit
      } else {
        // Keys are treated as 1-based. Example: key 3, x 25, rect left 20 and width 10 give start
        // 0.5; with spacing 0.5 the fraction stays 0.5, so the callback gets 2.5.
        val index = (hovered.key as Int) - 1
        val block = hovered.value as Rect
        val start = (x - block.left) / block.width()
        var fraction = start.coerceIn(0.0f, 1.0f)
        // Spacing 1 rounds to a whole step and spacing 0 keeps the raw fraction. rint rounds
        // halves to even, so a fraction of exactly 0.5 becomes 0 here.
        if (spacing == 1.0f) {
          fraction = Math.rint(fraction.toDouble()).toFloat()
        } else if (spacing != 0.0f) {
          // Example: fraction 0.37 with spacing 0.25 gives 0.37 / 0.25 = 1.48, which rint turns
          // into 1, so the fraction becomes 0.25.
          fraction = Math.rint((fraction / spacing).toDouble()).toFloat().times(spacing)
        }
        callback.invoke(index + fraction)
      }
    }
    1 -> {
      val ref = source as MutableRef
      val bounds = handler as ScrollPaddingState
      val change = p1 as PointerEvent
      val dragAmount = p2 as IntOffset
      // With no target, nothing changes, but the event is still consumed.
      val target = ref.value as DragTarget?
      if (target != null) {
        if (target is EdgeHandle) {
          // Resize: the dragged edges stay inside the limits and keep a minimum size of twice the spacing
          val delta = dragAmount.packedValue
          // Example: spacing 8 gives a minimum width and height of 16.
          val minSize = spacing * 2
          val current = bounds.rect
          val left = current.left
          val bottom = current.bottom
          val right = current.right
          val top = current.top
          // Each edge is first clamped to the limits and then kept at least minSize from the
          // opposite current edge. When the two clamps conflict, the second one wins.
          var newLeft = IntOffset.x(delta) + left
          val minLeft = bounds.limits.left
          if (newLeft < minLeft) {
            newLeft = minLeft
          }
          val maxLeft = bounds.rect.right - minSize
          if (newLeft > maxLeft) {
            newLeft = maxLeft
          }
          var newTop = IntOffset.y(delta) + top
          val minTop = bounds.limits.top
          if (newTop < minTop) {
            newTop = minTop
          }
          val maxTop = bounds.rect.bottom - minSize
          if (newTop > maxTop) {
            newTop = maxTop
          }
          var newRight = IntOffset.x(delta) + right
          val maxRight = bounds.limits.right
          if (newRight > maxRight) {
            newRight = maxRight
          }
          val minRight = bounds.rect.left + minSize
          if (newRight < minRight) {
            newRight = minRight
          }
          var newBottom = IntOffset.y(delta) + bottom
          val maxBottom = bounds.limits.bottom
          if (newBottom > maxBottom) {
            newBottom = maxBottom
          }
          val minBottom = bounds.rect.top + minSize
          if (newBottom < minBottom) {
            newBottom = minBottom
          }
          // The ordinal decides which computed edges are used; for example, 0 changes left and
          // top, and 6 changes right and bottom. Any other ordinal throws.
          val next = when (target.ordinal) {
            0 -> Rect(newLeft, newTop, right, bottom)
            1 -> Rect(newLeft, top, right, bottom)
            2 -> Rect(left, newTop, newRight, bottom)
            3 -> Rect(left, top, newRight, bottom)
            4 -> Rect(newLeft, top, right, newBottom)
            5 -> Rect(left, top, right, newBottom)
            6 -> Rect(left, top, newRight, newBottom)
            7 -> Rect(left, newTop, right, bottom)
            else -> throw UnmatchedBranchException(0)
          }
          bounds.rectState.value = next
        } else {
          // A target that is not an EdgeHandle must be MoveTarget, or the handler throws.
          if (target != MoveTarget) {
            throw UnmatchedBranchException(0)
          }
          // Move: shift the whole rect back inside the limits
          val delta = dragAmount.packedValue
          // Shifts the whole rect by the drag, then pushes it back one axis at a time. If the rect
          // is wider than the limits, the right check runs after the left check and wins, so left
          // can end up below the limit.
          var moved = bounds.rect.offsetBy(delta)
          val movedLeft = moved.left
          if (movedLeft < bounds.limits.left) {
            moved = moved.translate(bounds.limits.left - movedLeft, 0.0f)
          }
          val movedRight = moved.right
          if (movedRight > bounds.limits.right) {
            moved = moved.translate(bounds.limits.right - movedRight, 0.0f)
          }
          val movedTop = moved.top
          if (movedTop < bounds.limits.top) {
            moved = moved.translate(0.0f, bounds.limits.top - movedTop)
          }
          val movedBottom = moved.bottom
          if (movedBottom > bounds.limits.bottom) {
            moved = moved.translate(0.0f, bounds.limits.bottom - movedBottom)
          }
          bounds.rectState.value = moved
        }
      }
      // The event is consumed whether or not there was a target.
      change.consume()
      Unit
    }
    // Each row variant casts p1 to the composer and passes the flags returned by
    // ChangedFlags.update(1).
    2 -> {
      val evaluation = source as RenraTorTab
      val callback = handler as Function1<Any?, Unit>
      val composer = p1 as UiComposer
      val changedFlags = ChangedFlags.update(1)
      AppHelpers.renraTorRow(evaluation, spacing, callback, composer, changedFlags)
      Unit
    }
    3 -> {
      val evaluation = source as SkinMatchTab
      val callback = handler as Function1<Any?, Unit>
      val composer = p1 as UiComposer
      val changedFlags = ChangedFlags.update(1)
      SkinCareUtils.skinMatchRow(evaluation, spacing, callback, composer, changedFlags)
      Unit
    }
    else -> {
      val tab = source as DalmeZoRatingScreenState
      val callback = handler as Function1<Any?, Unit>
      val composer = p1 as UiComposer
      val changedFlags = ChangedFlags.update(1)
      AppHelpers.safetyRatingRow(tab, spacing, callback, composer, changedFlags)
      Unit
    }
  }
}
