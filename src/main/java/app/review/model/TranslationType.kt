package app.review.model

/** Which text of a stored review message is offered: the translation or the original (stored by name). */
enum class TranslationType {
    SEE_TRANSLATION,
    SEE_ORIGINAL,
}

/** The translation choice as the review mappers name it. */
typealias TranslationAction = TranslationType
