package app.review.model

/** The author's hair type stored with a review's hair profile (by name; an unknown name reads as [UNKNOWN]). */
enum class HairType {
    NORMAL,
    DANDRUFF,
    HAIR_LOSS,
    DRY,
    DYED,
    OILY,
    CURLY,
    COMBINATION,
    UNKNOWN,
}

/** The hair type as [UserReviewProfileHair] names it. */
typealias UserReviewProfileHairType = HairType
