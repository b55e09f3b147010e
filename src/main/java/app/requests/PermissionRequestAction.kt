package app.requests

/** the permission dialog's "allow": it closes and the system request is launched. */
typealias PermissionRequestAction = app.ingredient.state.PermissionRequestAction
