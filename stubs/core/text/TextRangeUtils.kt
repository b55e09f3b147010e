// Stands for androidx.compose.ui.text.TextRange's members (R8-merged static helpers) on its packed form: start in
// the high 32 bits, end in the low 32 bits; EMPTY is TextRange.Zero. startOf/endOf and selectionStart/End are
// TextRange.min/max (the editor commands place the caret at them by text direction, as Compose does);
// isCollapsed and isCollapsedAtStart are TextRange.collapsed.
package text

object TextRangeUtils {
    @JvmField val EMPTY: Long = 0L

    private fun start(range: Long): Int = (range shr 32).toInt()
    private fun end(range: Long): Int = range.toInt()

    @JvmStatic fun startOf(range: Long): Int = minOf(start(range), end(range))
    @JvmStatic fun endOf(range: Long): Int = maxOf(start(range), end(range))
    @JvmStatic fun selectionStart(range: Long): Int = startOf(range)
    @JvmStatic fun selectionEnd(range: Long): Int = endOf(range)
    @JvmStatic fun isCollapsed(range: Long): Boolean = start(range) == end(range)
    @JvmStatic fun isCollapsedAtStart(range: Long): Boolean = isCollapsed(range)
    @JvmStatic fun lengthOf(range: Long): Int = endOf(range) - startOf(range)
    @JvmStatic fun rangesEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun sameRange(a: Long, b: Long): Boolean = a == b
}
