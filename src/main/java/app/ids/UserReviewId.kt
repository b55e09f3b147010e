package app.ids

/** A user review's id: the app's review id ([app.review.ReviewId]) under the name the review list events use. */
typealias UserReviewId = app.review.ReviewId
