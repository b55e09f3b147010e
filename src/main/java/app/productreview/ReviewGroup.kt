package app.productreview

/**
 * One star group of a product's review metrics as the review list shows it, made from a [Group]:
 * the group's position as text, its share of the reviews and its review count as text.
 */
data class ReviewGroup(
  val percentUserText: String,
  val groupPercentValue: Float,
  val reviewCount: String
) {
  /** The group's position by stars (the list keys its rows by it). */
  val groupPosition: String get() = percentUserText
}
