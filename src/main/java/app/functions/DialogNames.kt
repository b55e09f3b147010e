package app.functions

/** A screen shown in the app's dialog host; the same type as app.dialog.ContentSpec. */
typealias DialogScreen = app.dialog.ContentSpec

