package app.scanhelp

/** The scan help's camera option was clicked. */
data object OnCameraClickEvent

/** The scan help's gallery option was clicked. */
data object OnGalleryClickEvent

/** The scan help's manual search option was clicked. */
data object OnManualSearchClickEvent
