/*
 * A Marker holding history items; equality compares list contents element by element.
 */
package app.marker2

import history.HistoryItemUi

data class Loaded(
    val history: ArrayList<HistoryItemUi>
) : Marker
