package text

/**
 * An annotation holding a verbatim text.
 *
 * @param verbatim The verbatim text
 */
class VerbatimTtsAnnotation(
    val verbatim: String
) {
    /**
     * Equal exactly when the verbatim texts are equal, which matches hashCode hashing only
     * verbatim.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerbatimTtsAnnotation) return false
        if (verbatim != other.verbatim) return false
        return true
    }

    override fun hashCode(): Int {
        return verbatim.hashCode()
    }

    override fun toString(): String {
        return "VerbatimTtsAnnotation(verbatim=$verbatim)"
    }
}
