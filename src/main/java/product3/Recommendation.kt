package product3

internal data class Recommendation(
    val header: String,
    val matchIndex: MatchResult2,
    val items: List<Item>,
)
