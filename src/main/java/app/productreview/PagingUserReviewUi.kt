/*
 * Wraps a Flow of PagingData that emits pages of user reviews.
 */
package app.productreview

data class PagingUserReviewUi(
  val pagingProductUserReviews: kotlinx.coroutines.flow.Flow<androidx.paging.PagingData<productreview.UserReviewUi>>,
)
