package app.productreview

/**
 * The group model of the user reviews.
 *
 * @property groupPosition The position of the review group by stars.
 * @property percent the percent of the review in the group.
 * @property groupReviewCount the number of reviews in the group.
 */
data class Group(
  val groupPosition: String,
  val percent: Float,
  val groupReviewCount: String
)
