package app.sheet

import androidx.compose.runtime.Composable
import app.dialog.ContentSpec
import app.dialog.DialogOptions

/**
 * A bottom-sheet dialog's Content (what the dialog host's sheet draws): the dialog's body, its compiled-form update, as
 * app.ui.compose3.UiHelpers.OptionsRow draws it (the sheet brings its own drag handle).
 */
@Composable
fun OptionsRow(spec: ContentSpec) = app.ui.compose3.UiHelpers.OptionsRow(spec)

/** The default look of a dialog sheet, which screens copy and adjust (app.dispatch4.UiHelpers.createDefaultStyle). */
@Composable
fun createDefaultStyle(): DialogOptions = app.dispatch4.UiHelpers.createDefaultStyle()
