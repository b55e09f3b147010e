// Stands for androidx.compose.ui.text.TextRange's members (R8-merged static helpers) on its packed form: start in
// the high 32 bits, end in the low 32 bits; EMPTY is TextRange.Zero.
package text

object TextRangeUtils {
    @JvmField val EMPTY: Long = 0L

    @JvmStatic fun startOf(range: Long): Int = (range shr 32).toInt()
    @JvmStatic fun endOf(range: Long): Int = range.toInt()
    /** TextRange.min / max: the smaller and larger of start and end. */
    @JvmStatic fun selectionStart(range: Long): Int = minOf(startOf(range), endOf(range))
    @JvmStatic fun selectionEnd(range: Long): Int = maxOf(startOf(range), endOf(range))
    @JvmStatic fun isCollapsed(range: Long): Boolean = startOf(range) == endOf(range)
    @JvmStatic fun isCollapsedAtStart(range: Long): Boolean = isCollapsed(range) && startOf(range) == 0
    @JvmStatic fun lengthOf(range: Long): Int = selectionEnd(range) - selectionStart(range)
    @JvmStatic fun rangesEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun sameRange(a: Long, b: Long): Boolean = a == b
}
