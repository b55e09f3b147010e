package app.dalmezo;

/**
 * What the product page shows in its user-review row (DalmeZoRatingStateUi.userReviewType): loading, no reviews yet,
 * none, or the latest rating. The four states named it AnimationRunner, a merged class whose abstract accepts/convert
 * they never implement, so they share this base of their own.
 */
public abstract class UserReviewType {
}
