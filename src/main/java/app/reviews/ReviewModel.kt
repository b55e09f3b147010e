package app.reviews

import app.user.ActiveState

/**
 * A local user row as another version names it (app.coroutines4.SwitchingCollector, kind 13): its id and its
 * active state; this version's full row is app.user.ReviewModel.
 */
data class ReviewModel(val id: String, val status: ActiveState)
