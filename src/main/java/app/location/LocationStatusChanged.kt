package app.location

import app.location.state.LocationPermissionAction

/** The device's location service was found on or off (the permission screen's action). */
typealias LocationStatusChanged = LocationPermissionAction.LocationEnabledChanged
