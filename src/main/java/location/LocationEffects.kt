package location

import app.location.state.LocationPermissionEffect

/*
 * The location-permission screen's effects under the names app/navigation/EffectLambda's location case reads them:
 * the same family as app.location.state.LocationPermissionEffect (close, ask for the permission, app settings,
 * the device's location settings).
 */

typealias LocationEffect = LocationPermissionEffect

typealias CloseLocation = LocationPermissionEffect.NavigateBack

typealias RequestLocationPermission = LocationPermissionEffect.RequestPermission

typealias OpenAppSettings = LocationPermissionEffect.OpenAppSettings

typealias OpenLocationSettings = LocationPermissionEffect.OpenLocationSettings
