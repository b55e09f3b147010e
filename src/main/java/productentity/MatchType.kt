package productentity

/** Which profile a stored product was matched against; stored by name. */
enum class MatchType { NONE, SKIN, HAIR }
