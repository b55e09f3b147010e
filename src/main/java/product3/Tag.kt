/*
 * A tag name with short and full descriptions and its own match rate.
 */
package product3

import ingredient.match.MatchResult2

internal data class Tag(
    val name: TagName,
    val shortDescription: String,
    val matchRate: MatchResult2,
    val description: String,
)
