package app.format

/** toString text of the one-flag screens: the prefix, the flag, then the suffix. */
object StringConcat {
    @JvmStatic
    fun withBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix
}
