package app.functions

/** A screen shown in the app's dialog host; the same type as app.dialog.ContentSpec. */
typealias DialogScreen = app.dialog.ContentSpec

/** The composition's dialog host (app.dialog.dialogLocal), which shows dialog screens with a result callback. */
val LocalScaffoldHost = app.dialog.dialogLocal
