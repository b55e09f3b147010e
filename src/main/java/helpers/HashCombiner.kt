package helpers

/** hashCode helper of the app's colour-set data classes: one field's step of a data class hashCode. */
object HashCombiner {
    /** Adds [value]'s hash to [hash] and multiplies by [factor]. */
    @JvmStatic
    fun combine(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
