package app.text

/**
 * Small text helpers: a StringBuilder started with a query's first part (the rest, such as the
 * placeholders, is appended by the caller), and the value classes' toString, prefix + value + suffix.
 */
object TextBuilder {
    @JvmStatic
    fun createBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun create(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun wrapInt(value: Int, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    @JvmStatic
    fun surround(value: Int, prefix: String, suffix: String): String = wrap(value, prefix, suffix)

    @JvmStatic
    fun describeState(state: Any?): String = state.toString()
}
