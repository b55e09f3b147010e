package app.review

/** A reviewer's age bracket; [serialName] is its value in the backend's review profile ("21-30"). */
enum class AgeGroup(val serialName: String) {
    UNDER_21("under 21"),
    B_21_30("21-30"),
    B_31_40("31-40"),
    B_41_50("41-50"),
    B_51_60("51-60"),
    ABOVE_60("60+"),
    UNKNOWN("unknown"),
}

/** Which text of a review is offered, as the review mappers name it ([app.review.model.TranslationType]). */
typealias TranslationMode = app.review.model.TranslationType
