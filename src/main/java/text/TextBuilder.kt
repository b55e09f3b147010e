package text

/** Builders for the SQL statements that Room DAOs extend with IN lists, and toString/hashCode helpers. */
object TextBuilder {
    @JvmStatic fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun startBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun createBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic fun of(start: String): StringBuilder = StringBuilder(start)

    /** prefix + value + suffix. */
    @JvmStatic fun formatInt(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** prefix + value + suffix. */
    @JvmStatic fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** Adds [value]'s hash to [hash] and multiplies by [factor], as a data class hashCode does per field. */
    @JvmStatic fun combineHash(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
