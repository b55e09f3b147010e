/*
 * Groups a header text, a MatchResult2 and the list of marked Items under that header.
 */
package product3

import ingredient.match.MatchResult2

internal data class Recommendation(
    val header: String,
    val matchIndex: MatchResult2,
    val items: List<Item>,
)
