package app.location.state

/** What the UV location-permission screen sends its view model. */
sealed interface LocationPermissionAction {
    data object BackClicked : LocationPermissionAction
    data object RefreshClicked : LocationPermissionAction
    /** Location permission (fine or coarse) is held. */
    data object PermissionGranted : LocationPermissionAction
    data object PermissionDenied : LocationPermissionAction
    /** The "allow" button: ask for the permission, or open the app settings after too many asks. */
    data object AllowClicked : LocationPermissionAction
    /** A permission request was answered with a denial (one more attempt). */
    data object PermissionRequested : LocationPermissionAction
    data object EnableLocationClicked : LocationPermissionAction
    /** The device's location service was found on or off. */
    data class LocationEnabledChanged(val isEnabled: Boolean) : LocationPermissionAction
}

/** What the location-permission view model asks its screen to do. */
sealed interface LocationPermissionEffect {
    data object NavigateBack : LocationPermissionEffect
    data object OpenLocationSettings : LocationPermissionEffect
    data object RequestPermission : LocationPermissionEffect
    data object OpenAppSettings : LocationPermissionEffect
}
