/*
 * Holds one suggestion string as a value object whose equality, hash and printed text depend only
 * on that string.
 */
package app.core

class AllSuggestionResult(
    val text: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllSuggestionResult) return false

        if (text != other.text) return false

        return true
    }

    /**
     * Uses the string's own hash, so equal texts always hash alike.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllSuggestionResult(text=$text)"
    }
}
