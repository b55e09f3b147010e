/*
 * Action and event carrying the throwable from a failed send.
 */
package userreview

internal data class OnSendError(val throwable: Throwable) : UserReviewAction(), UserReviewEvent
