package app.sequence

/** Sequence builders under the names the app's helpers call. */
object SequenceSources {
    /** The endless sequence of the values [next] yields, one call per element. */
    fun asSequence(next: () -> Any?): Sequence<Any?> = generateSequence(next)
}
