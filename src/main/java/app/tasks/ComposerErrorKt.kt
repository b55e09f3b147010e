package app.tasks

/**
 * Text of a two-int value's toString: prefix, first, middle, second, suffix.
 */
object ComposerErrorKt {
    @JvmStatic
    fun format(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        prefix + first + middle + second + suffix

    @JvmStatic
    fun formatTwoInts(first: Int, second: Int, prefix: String, middle: String, suffix: String): String =
        format(first, second, prefix, middle, suffix)
}
