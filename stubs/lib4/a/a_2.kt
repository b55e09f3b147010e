package a

import androidx.compose.ui.unit.LayoutDirection

/**
 * The cross-axis alignment of a row or column child (R8 name a.a_2, after foundation's internal
 * CrossAxisAlignment): p gives a child's offset within the cross-axis size for a layout direction.
 * R8 merged two size helpers here: f packs an IntSize, a0 turns a packed IntSize into a packed Size.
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
    }
}
