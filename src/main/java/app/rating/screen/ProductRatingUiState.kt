package app.rating.screen

import app.chat.list.SpfLevel

/**
 * The sunscreen tips dialog's state: the SPF each UV index level calls for ([tips], low first) and the level
 * of the last UV index reading ([uvIndex], [level]; null while none is stored).
 */
data class ProductRatingUiState(
    val uvIndex: Double? = null,
    val level: SpfLevel? = null,
    val tips: List<SpfLevel> = SpfLevel.entries,
)
