/*
 * Location state combining a place with permission, enabled and updating flags.
 */
package app.location.state

import location2.LocationPlaceUi

data class UvLocationState(
    val locationPlace: LocationPlaceUi,
    val isPermissionGranted: Boolean,
    val isLocationEnabled: Boolean,
    val isLocationUpdating: Boolean,
)
