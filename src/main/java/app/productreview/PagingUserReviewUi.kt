package app.productreview

/**
 * Holds the paged user reviews; the element type is left unspecified here.
 */
data class PagingUserReviewUi(
  val pagingProductUserReviews: id0.i, // TODO concretize type
)
