package app.functions

/**
 * The dialog host under the name the review and navigation effect handlers use (show a dialog
 * screen, dismiss it): the same type as app.dialog.DialogHost.
 */
typealias ScaffoldHost = app.dialog.DialogHost

/** The nearest dialog host (app.dialog.dialogLocal, provided by the DialogHost composable). */
val LocalScaffoldHost: androidx.compose.runtime.ProvidableCompositionLocal<ScaffoldHost> get() = app.dialog.dialogLocal
