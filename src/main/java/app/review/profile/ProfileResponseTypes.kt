package app.review.profile

import app.review.AgeGroup

/** The reviewer's age bracket in a review profile response ([AgeGroup]; wire value [AgeGroup.serialName]). */
typealias UserReviewProfileAgeType = AgeGroup

/** The reviewer's hair type in a review profile response; [serialName] is its wire value. */
enum class HairType(val serialName: String) {
    CURLY("curly_hair"),
    DRY("dry_hair"),
    DYED("dyed_hair"),
    OILY("oily_hair"),
    COMBINATION("combination_hair"),
    NORMAL("normal_hair"),
    DANDRUFF("dandruff"),
    HAIR_LOSS("hair_loss"),
    UNKNOWN("unknown"),
}

/** The reviewer's skin type in a review profile response; [key] is its wire value. */
enum class SkinType(val key: String) {
    COMBINATION("combination"),
    OILY("oily"),
    DRY("dry"),
    NORMAL("normal"),
    UNKNOWN("unknown"),
}

/** The skin type as [UserReviewProfileResponseSkin] names it. */
typealias UserReviewProfileSkinType = SkinType

/** The reviewer's skin goal in a review profile response; [key] is its wire value. */
enum class SkinGoalType(val key: String) {
    REDUCE_REDNESS("reduce_redness"),
    HYDRATION("hydration"),
    PIGMENT("pigment"),
    MIN_PORES("min_pores"),
    FINE_LINES("fine_lines"),
    REDUCE_INFL("reduce_infl"),
    UNKNOWN("unknown"),
}

/** The skin goal as [UserReviewProfileResponseSkin] names it. */
typealias UserReviewProfileSkinGoalType = SkinGoalType
