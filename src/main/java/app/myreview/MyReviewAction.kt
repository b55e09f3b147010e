package app.myreview

/** What the "my reviews" screen and its paging observer ask the view model to do. */
interface MyReviewAction {
    /** The review list is loading. */
    data object OnLoading : MyReviewAction

    companion object {
        /** The paging observer's name for [app.myreview.OnSendError]. */
        fun OnSendError(error: Throwable): MyReviewAction = app.myreview.OnSendError(error)
    }
}
