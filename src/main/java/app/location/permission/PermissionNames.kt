package app.location.permission

import app.location.state.LocationPermissionAction

/** The location permission is held (the permission screen's action). */
typealias PermissionGranted = LocationPermissionAction.PermissionGranted

/** The state of the location permissions asked together (Accompanist). */
@OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
typealias PermissionsState = com.google.accompanist.permissions.MultiplePermissionsState
