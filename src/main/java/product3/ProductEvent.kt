package product3

/** Which questionnaire a product event belongs to: the hair or the skin profile, or none (nothing is logged). */
sealed interface ProductEvent {
    data object Hair : ProductEvent

    data object Skin : ProductEvent

    data object None : ProductEvent
}
