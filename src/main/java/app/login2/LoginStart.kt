package app.login2

/** Start-login click (layout.NavigationEventAction kind 17). */
data object LoginStart
