package product2

/** Screen a review editor was opened from: the product page or the review's details. */
enum class Source { PRODUCT_DETAILS, USER_REVIEW_DETAILS }
