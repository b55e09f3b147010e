package a

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import d4.a_3

/**
 * The cross-axis alignment of a row or column child (R8 name a.a_2, after foundation's internal
 * CrossAxisAlignment): p gives a child's offset within the cross-axis size for a layout direction.
 * R8 merged helpers here: f packs an IntSize, a0 turns a packed IntSize into a packed Size; n and b are
 * ui-unit's Constraints helpers (the largest size the other side may take beside a size, and the packed
 * Constraints(minWidth, maxWidth, minHeight, maxHeight)), each handed on to the real Constraints; h is
 * foundation's LazyVerticalGrid reached with an explicit composer.
 */
abstract class a_2 {
    abstract fun p(size: Int, layoutDirection: LayoutDirection): Int

    companion object {
        /** IntSize(width, height), packed. */
        @JvmStatic
        fun f(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

        /** IntSize.toSize(): the packed Size of the same width and height. */
        @JvmStatic
        fun a0(intSize: Long): Long {
            val width = (intSize shr 32).toInt().toFloat()
            val height = intSize.toInt().toFloat()
            return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        /** maxAllowedForSize: the largest height Constraints can hold beside a width of [size]. */
        @JvmStatic
        fun n(size: Int): Int = Constraints.fitPrioritizingWidth(0, size, 0, Int.MAX_VALUE - 1).maxHeight

        /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed. */
        @JvmStatic
        fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            Constraints(minWidth, maxWidth, minHeight, maxHeight).a_3

        private val grid: @Composable (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Boolean, Any?) -> Unit =
            { columns, modifier, state, padding, vertical, horizontal, fling, userScrollEnabled, content ->
                @Suppress("UNCHECKED_CAST")
                LazyVerticalGrid(
                    columns as GridCells, modifier as Modifier, state as LazyGridState? ?: rememberLazyGridState(),
                    padding as PaddingValues, false, vertical as Arrangement.Vertical, horizontal as Arrangement.Horizontal,
                    fling as FlingBehavior? ?: ScrollableDefaults.flingBehavior(), userScrollEnabled, content as LazyGridScope.() -> Unit,
                )
            }

        /**
         * LazyVerticalGrid(columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement,
         * flingBehavior, userScrollEnabled, content) with reverseLayout false (the parameter R8 dropped); a null
         * state or fling takes the default.
         */
        @JvmStatic
        fun h(columns: Any?, modifier: Any?, state: Any?, contentPadding: Any?, verticalArrangement: Any?,
              horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Any?, composer: Composer, changed: Int) {
            x1.cast<Function11<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Boolean, Any?, Composer, Int, Any?>>(grid)(
                columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior,
                userScrollEnabled, content, composer, 0,
            )
        }
    }
}
