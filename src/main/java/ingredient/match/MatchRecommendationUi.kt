/*
 * Holds a Verdict marker and a title as a value, compared, hashed and printed by both fields.
 */
package ingredient.match

public class MatchRecommendationUi(
    public val marker: Verdict,
    public val title: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchRecommendationUi) return false

        if (marker != other.marker) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marker.hashCode()
        // A marker hash of 2 and a title hash of 5 give 31*2+5 = 67, and Int overflow wraps.
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchRecommendationUi(marker=$marker, title=$title)"
    }
}
