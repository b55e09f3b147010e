package app.content2

/**
 * A long id (a message's local row id) handed on as one value.
 */
data class LongResult(@JvmField val value: Long) {
    override fun toString(): String = format(value)

    companion object {
        @JvmStatic
        fun format(value: Long): String = "LongResult(value=$value)"

        @JvmStatic
        fun asString(value: Long): String = format(value)
    }
}
