package location

import app.location2.Coordinates
import app.location2.CurrentCoordinatesWithPlace
import app.location2.GeocodedAddress
import app.location2.LocationIdle
import app.location2.LocationState
import app.location2.TryToUseCachedLocation

/*
 * The UV screen's location results (app/tasks2/ProductFlowCollector maps them to the location UI) under the
 * names of the location provider's states in app.location2.
 */

/** What the location provider last found. */
typealias LocationResult = LocationState

/** A position with its geocoded place. */
typealias LocationFound = CurrentCoordinatesWithPlace

val CurrentCoordinatesWithPlace.coordinates: Coordinates
    get() = locationProviderCoordinates

val CurrentCoordinatesWithPlace.place: GeocodedAddress
    get() = locationProviderPlace

/** A position the geocoder could not name. */
data object UnknownPlace : GeocodedAddress

/** No location to show: none was asked for yet, or the last one was cleared. */
@JvmField
val LocationNotAvailable: LocationState = LocationIdle

/** No fresh fix: whether location permission is granted and the location service is on. */
typealias LocationPermissionState = TryToUseCachedLocation

val TryToUseCachedLocation.hasPermission: Boolean
    get() = areLocationPermissionGranted

val TryToUseCachedLocation.isServiceEnabled: Boolean
    get() = isLocationEnabled
