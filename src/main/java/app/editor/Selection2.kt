package app.editor

/**
 * A selection between two text positions.
 *
 * @property start The starting position of the selection.
 * @property end The ending position of the selection.
 * @property handlesCrossed Flag indicating if the selection handles are crossed.
 */
data class Selection2(
    val start: TextPosition,
    val end: TextPosition,
    val handlesCrossed: Boolean,
) {
    /**
     * Overrides the data-class default so the text reads Selection(...) rather than
     * Selection2(...).
     */
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
}
