package app.home

/** The home screen's scan button was clicked. */
data object OnScanClickEvent
