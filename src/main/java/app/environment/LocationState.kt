package app.environment

/** The location progress states under this package's names: the same types as in app.location2. */
typealias LocationState = app.location2.LocationState

typealias LocationLoading = app.location2.LocationLoading
