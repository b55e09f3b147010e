package a

import androidx.compose.ui.unit.LayoutDirection

/**
 * The cross-axis alignment of a row or column child (R8 name a.a_2, after foundation's internal
 * CrossAxisAlignment): p gives a child's offset within the cross-axis size for a layout direction.
 */
abstract class a_2 {
    abstract fun p(size: Int, layoutDirection: LayoutDirection): Int
}
