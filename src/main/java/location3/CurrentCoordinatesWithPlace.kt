/*
 * Pairs a Coordinates value with a Place as one LocationInfo.
 */
package location3

data class CurrentCoordinatesWithPlace(
    val coordinates: Coordinates,
    val place: Place
) : LocationInfo
