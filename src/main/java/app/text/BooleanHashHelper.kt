package app.text

/**
 * Text of the one-flag events' toString: the prefix, the flag, then the suffix.
 */
object BooleanHashHelper {
    @JvmStatic
    fun format(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = format(prefix, suffix, value)

    @JvmStatic
    fun wrap(prefix: String, suffix: String, value: Boolean): String = format(prefix, suffix, value)

    @JvmStatic
    fun wrapBoolean(prefix: String, suffix: String, value: Boolean): String = format(prefix, suffix, value)
}
