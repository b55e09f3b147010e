package app.strings

/** String template of a data class's toString with one Boolean field. */
object BooleanHashHelper {
    /** prefix + value + suffix, e.g. "State(isOn=" + true + ")". */
    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix
}
