/*
 * Action and event for a more-button click on one review.
 */
package userreview

import app.ids.UserReviewId

internal data class MoreButtonClick(val id: UserReviewId) : UserReviewAction(), UserReviewEvent
