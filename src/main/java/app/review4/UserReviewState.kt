package app.review4

enum class UserReviewState {
    PENDING,
    EDITED,
    AUTO_REJECTED,
    AUTO_PUBLISHED,
    REJECTED,
    PUBLISHED,
    /**
     * Target for any incoming string the serializer does not recognise.
     */
    UNKNOWN;
}

/** The review state as the review responses name it. */
typealias ListState = UserReviewState
