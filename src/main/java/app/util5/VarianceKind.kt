package app.util5

/** Variance of a type argument or type parameter. */
enum class VarianceKind(val label: String) {
    INVARIANT(""), IN_VARIANCE("in"), OUT_VARIANCE("out");

    override fun toString(): String = label
}
