package app.review

/** One row of a product's review list: the product header with its metrics, or one user's review. */
sealed class ReviewSummary
