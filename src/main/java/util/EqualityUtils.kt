package util

/** Null-safe equality of the app's hand-written equals methods. */
object EqualityUtils {
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second
}
