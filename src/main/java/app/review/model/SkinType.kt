package app.review.model

/** The author's skin type stored with a review's skin profile (by name; an unknown name reads as [UNKNOWN]). */
enum class SkinType {
    DRY,
    OILY,
    NORMAL,
    COMBINATION,
    UNKNOWN,
}
