package app.matchrate

/** The match rate of the hair-lab entities; the one enum is app.match.MatchRateType. */
typealias MatchRateType = app.match.MatchRateType
