package app.location.state

import app.location.uv.UvInfo

/**
 * The UV location-permission screen: the place the UV index is read for, whether the permission answer
 * is still awaited, whether the device's location service is on, and whether a location permission is held.
 */
data class LocationPermissionState(
    val uvInfo: UvInfo,
    val isLoading: Boolean,
    val isLocationEnabled: Boolean,
    val isPermissionGranted: Boolean,
)
