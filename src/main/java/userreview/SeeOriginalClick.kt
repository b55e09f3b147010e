/*
 * Action and event for a see-original click on one review.
 */
package userreview

import app.ids.UserReviewId

internal data class SeeOriginalClick(val id: UserReviewId) : UserReviewAction(), UserReviewEvent
