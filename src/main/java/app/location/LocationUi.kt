package app.location

import text.UiText

/** The UV screen's location chip: the place's [label], and whether the location is still being found. */
data class LocationUi(
    val label: UiText,
    val isLoading: Boolean,
)
