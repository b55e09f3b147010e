/*
 * Groups a UV index reading with its coordinates, place and timestamp.
 */
package app.environment

import location3.Coordinates
import location3.Place

data class FullUvIndex(
    val uvIndex: UvIndex,
    val coordinates: Coordinates,
    val place: Place,
    val timestamp: Long,
)
