package hashing

/** toString and hashCode helpers of the app's geometry value classes. */
object BooleanHashHelper {
    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** Adds [value]'s hash to [hash] and multiplies by [factor], as a data class hashCode does per field. */
    @JvmStatic
    fun combineHash(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor

    @JvmStatic
    fun combine(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
}
