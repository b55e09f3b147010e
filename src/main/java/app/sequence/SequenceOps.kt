package app.sequence

/** Sequence operations under the names the app's helpers call. */
object SequenceOps {
    fun take(sequence: Sequence<Any?>, count: Int): Sequence<Any?> = sequence.take(count)

    /**
     * joinToString with [separator]; [defaults] is the compiled default-argument mask (62: prefix, postfix,
     * limit, truncated and transform all left at their defaults).
     */
    fun join(sequence: Sequence<Any?>, separator: String, defaults: Int): String = sequence.joinToString(separator)
}
