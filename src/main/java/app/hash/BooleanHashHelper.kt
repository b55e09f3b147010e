package app.hash

/**
 * Pieces of generated toString and hashCode: a one-flag text, and one step of a float field's hash.
 */
object BooleanHashHelper {
    @JvmStatic
    fun formatBoolean(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** One hash step: (hash of [value] + [hash]) * [multiplier]. */
    @JvmStatic
    fun combine(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
}
