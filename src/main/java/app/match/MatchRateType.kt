package app.match

/**
 * How well a product matches the user's skin or hair profile; stored by name in match_rate_type
 * (ProductDao writes and reads these four names). Java's switch map names it MatchType.
 */
enum class MatchType { ITS_MATCH, HIT_OR_MISS, NOT_A_MATCH, UNSUPPORTED }

/** The match rate under the name the DAO and the entities use. */
typealias MatchRateType = MatchType
