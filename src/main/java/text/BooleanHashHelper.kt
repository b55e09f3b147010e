package text

/** toString helpers of the app's one-flag data classes: prefix + flag + suffix. */
object BooleanHashHelper {
    @JvmStatic
    fun concat(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun wrap(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix
}
