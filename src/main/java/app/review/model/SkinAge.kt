package app.review.model

/** The author's age bracket stored with a review profile (by name; an unknown name reads as [UNKNOWN]). */
enum class SkinAge {
    UNDER_21,
    B_21_30,
    B_31_40,
    B_41_50,
    B_51_60,
    ABOVE_60,
    UNKNOWN,
}

/** The age bracket as a hair profile names it; the same brackets as a skin profile's. */
typealias HairAge = SkinAge
