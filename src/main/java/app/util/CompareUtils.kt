package app.util

/** Null-safe comparison of comparable values (kotlin.comparisons.compareValues); null sorts first. */
object CompareUtils {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
