package strings

/** toString helpers of the app's one-flag data classes: prefix + flag + suffix. */
object BooleanHashHelper {
    @JvmStatic
    fun concat(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    @JvmStatic
    fun format(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix
}
