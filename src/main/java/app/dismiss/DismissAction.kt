package app.dismiss

/** Dismiss click of a sheet or dialog (layout.NavigationEventAction kind 10). */
data object DismissAction
