package app.tracking

/** the log the camera step's analytics tags are written to (Timber, as app.item2.Analytics.track). */
object TrackingTarget
