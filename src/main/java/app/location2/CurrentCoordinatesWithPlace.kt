/*
 * A LocationState pairing Coordinates with a GeocodedAddress, and equality compares both values.
 */
package app.location2

data class CurrentCoordinatesWithPlace(
    val locationProviderCoordinates: Coordinates,
    val locationProviderPlace: GeocodedAddress
) : LocationState
