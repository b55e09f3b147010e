package skinmodel

/** The user row's active state under the name NetworkMonitor's converters use. */
typealias ActiveState = app.user.ActiveState
