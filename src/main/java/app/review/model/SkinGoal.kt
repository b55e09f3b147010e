package app.review.model

/** The author's skin goal stored with a review's skin profile (by name; an unknown name reads as [UNKNOWN]). */
enum class SkinGoal {
    FINE_LINES,
    REDUCE_INFL,
    REDUCE_REDNESS,
    MIN_PORES,
    PIGMENT,
    HYDRATION,
    UNKNOWN,
}
