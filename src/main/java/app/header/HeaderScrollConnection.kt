/*
 * Adjusts the header height from nested scroll through a getter and setter supplied by the caller,
 * and returns the amount of scroll it used.
 */
package app.header

import p2.g

class HeaderScrollConnection(
    private val headerScrollRange: ScrollRange,
    private val headerHeight: () -> Float,
    private val newHeightValue: (Float) -> Unit
) : a3.a_2 {
    // Consumes vertical scroll while the header height stays inside its range.
    override fun L(source: Int, available: Long): Long {
        val height = headerHeight()
        val min = headerScrollRange.min
        val max = headerScrollRange.max
        // Example: height 100, range 50..200 and offset 150 give 250, so the height becomes 200
        // and 100 is consumed. The first coordinate is always 0.
        return if (height + p2.c_2.g(available) > max) {
            newHeightValue(max)
            ee0.a_2.k(0f, max - height)
        } else if (height + p2.c_2.g(available) < min) {
            newHeightValue(min)
            ee0.a_2.k(0f, min - height)
        } else {
            newHeightValue(height + p2.c_2.g(available))
            ee0.a_2.k(0f, p2.c_2.g(available))
        }
    }
}
