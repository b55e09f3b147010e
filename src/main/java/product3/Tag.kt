package product3

internal data class Tag(
    val name: TagName,
    val shortDescription: String,
    val matchRate: MatchResult2,
    val description: String,
)
