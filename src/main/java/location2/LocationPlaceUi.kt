/*
 * Holds a place's city as a TextSource for display.
 */
package location2

import app.text2.TextSource

data class LocationPlaceUi(
    val city: TextSource,
)
