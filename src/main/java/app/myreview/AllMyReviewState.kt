/*
 * My-review screen state: nullable total count, paged reviews, refresh and snackbar flags.
 */
package app.myreview

data class AllMyReviewState(
    val totalCount: Int?,
    val pagingMyReviewUi: PagingMyReviewUi,
    val isNeedToRefreshData: Boolean,
    val isShowSwipeToRemoveSnackBar: Boolean,
)
