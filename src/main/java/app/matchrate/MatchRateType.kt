package app.matchrate

/** The match rate of the hair-lab entities; the one enum is app.match.MatchType. */
typealias MatchRateType = app.match.MatchType
