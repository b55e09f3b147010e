package util

/** hashCode helper of the app's score classes: one data-class hashCode step for a Boolean field. */
object BooleanHashHelper {
    /** Adds [value]'s hash to [hash] and multiplies by [factor], as a data class hashCode does per field. */
    @JvmStatic
    fun hash(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
}
