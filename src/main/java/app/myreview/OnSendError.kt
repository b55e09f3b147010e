/*
 * Review action wrapping the throwable reported for a send error.
 */
package app.myreview

data class OnSendError(
    val throwable: Throwable,
) : MyReviewAction
