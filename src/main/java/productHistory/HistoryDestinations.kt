package productHistory

/** Navigation targets the game preview hands to its onNavigate callback: the app's component root and the product history. */
data object AppComponent

data object ProductHistoryDestination
