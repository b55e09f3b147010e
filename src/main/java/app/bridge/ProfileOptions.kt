package app.bridge

/**
 * The answers of a reviewer's skin or hair profile ([SkinProfile], [HairProfile]): the backend's
 * review-profile values, UNKNOWN for any other.
 */
enum class HairAge { UNDER_21, B_21_30, B_31_40, B_41_50, B_51_60, ABOVE_60, UNKNOWN }

enum class HairType { CURLY, DRY, DYED, OILY, COMBINATION, NORMAL, DANDRUFF, HAIR_LOSS, UNKNOWN }

enum class SkinType { COMBINATION, OILY, DRY, NORMAL, UNKNOWN }

enum class SkinGoal { REDUCE_REDNESS, HYDRATION, PIGMENT, MIN_PORES, FINE_LINES, REDUCE_INFL, UNKNOWN }

/** The hair type as [HairProfile] names it. */
typealias HairTypeOption = HairType

/** The skin type as [SkinProfile] names it. */
typealias SkinTypeOption = SkinType
