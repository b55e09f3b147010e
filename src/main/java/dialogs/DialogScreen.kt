package dialogs

/** A screen shown in the app's dialog host (bottom sheet); see [app.dialog.ContentSpec]. */
typealias DialogScreen = app.dialog.ContentSpec
