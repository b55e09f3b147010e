package app.sheet

import androidx.compose.runtime.Composable
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.ui.compose3.DefaultHeader

/** A bottom-sheet dialog's header when shown as a screen: the sheet's drag handle (app.ui.compose3.DefaultHeader). */
@Composable
fun OptionsRow(spec: ContentSpec) = DefaultHeader(spec)

/** The default look of a dialog sheet, which screens copy and adjust (app.dispatch4.UiHelpers.createDefaultStyle). */
@Composable
fun createDefaultStyle(): DialogOptions = app.dispatch4.UiHelpers.createDefaultStyle()
