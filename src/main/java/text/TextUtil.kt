package text

/** String building of the app's hand-written SQL. */
object TextUtil {
    /** A builder that starts with [start]. */
    @JvmStatic
    fun builderOf(start: String): StringBuilder = StringBuilder(start)
}
