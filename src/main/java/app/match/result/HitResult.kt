package app.match.result

/**
 * A product's match result (match, not match, hit-or-miss, loading: the classes beside this file) under the
 * name product details use; the same class as [app.match.MatchState].
 */
typealias HitResult = app.match.MatchState
