/*
 * Pairs a header progress value with the wrapper of its scroll connection.
 */
package app.header

data class HeaderState(
    val progress: Float,
    val scrollConnectionWrapper: NestedScrollConnectionWrapper
) {
    override fun toString(): String =
        "State(progress=$progress, scrollConnectionWrapper=$scrollConnectionWrapper)"
}
