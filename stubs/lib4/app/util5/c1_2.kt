package app.util5

/**
 * The variance of a type argument or parameter (R8 name app.util5.c1_2, after kotlin-reflect's
 * Variance): its label in source, whether it may stand in in- and out-positions, and its superposition
 * sign.
 */
enum class c1_2(val label: String, val allowsInPosition: Boolean, val allowsOutPosition: Boolean, private val superpositionFactor: Int) {
    INVARIANT("", true, true, 0),
    IN_VARIANCE("in", true, false, -1),
    OUT_VARIANCE("out", false, true, 1);

    /** The variance of this one used in a position of the other; null when they conflict. */
    fun superpose(other: c1_2): c1_2? {
        val product = superpositionFactor * other.superpositionFactor
        return when {
            product > 0 -> OUT_VARIANCE
            product < 0 -> IN_VARIANCE
            else -> INVARIANT
        }
    }

    override fun toString(): String = label
}
