package app.review.model

/** Whether a stored review message is shown in full or cut short (column "type", by name). */
enum class Expansion {
    EXPANDED,
    COLLAPSED,
}

/** The message's display type as [UserReviewMessageEntity] names it: its [Expansion]. */
typealias MessageType = Expansion

/** The message display state as the review mappers name it. */
typealias UserReviewMessageState = Expansion
