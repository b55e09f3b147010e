package app.review.profile

/**
 * The reviewer's profile in a review response or request: [UserReviewProfileResponseSkin],
 * [UserReviewProfileResponseHair] or [NoneOption] (JSON null), read and written by [UserReviewProfileSerializer].
 */
typealias UserReviewProfile = SealedOption
