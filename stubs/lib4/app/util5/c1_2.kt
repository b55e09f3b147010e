package app.util5

/**
 * The variance of a type argument or parameter (R8 name app.util5.c1_2, after kotlin-reflect's
 * Variance): its label in source and whether it may stand in in- and out-positions.
 */
enum class c1_2(val label: String, val allowsInPosition: Boolean, val allowsOutPosition: Boolean) {
    INVARIANT("", true, true),
    IN_VARIANCE("in", true, false),
    OUT_VARIANCE("out", false, true);

    override fun toString(): String = label
}
