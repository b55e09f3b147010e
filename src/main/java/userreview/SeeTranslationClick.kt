/*
 * Action and event for a see-translation click on one review.
 */
package userreview

import app.ids.UserReviewId

internal data class SeeTranslationClick(val id: UserReviewId) : UserReviewAction(), UserReviewEvent
