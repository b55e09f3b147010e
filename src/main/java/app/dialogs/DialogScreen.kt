package app.dialogs

/** A screen shown in the app's dialog host (bottom sheet); the same type as [app.dialog.ContentSpec]. */
typealias DialogScreen = app.dialog.ContentSpec
