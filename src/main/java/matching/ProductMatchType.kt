package matching

import app.match.MatchState

/** The match type an explanation is shown for: the match state with its icon and colour. */
typealias ProductMatchType = MatchState
