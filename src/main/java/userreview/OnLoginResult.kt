package userreview

import result.ResultStatus

/** The product review list is told how the sign-in it started ended; a success checks the login state again. */
data class OnLoginResult(val result: ResultStatus) : UserReviewAction()
