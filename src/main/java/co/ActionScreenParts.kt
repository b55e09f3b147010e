package co

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.ui.compose3.UiHelpers
import app.ui.compose3.defaultDialogOptions

/** The dialog host's default sheet options, which the analysing sheet (ActionScreen) shows with a clear container. */
@Composable
fun UiHelpers.createDefaultStyle(): DialogOptions = defaultDialogOptions()

/** Renders [spec]'s body, its compiled-form update, with the current composer (ActionScreen's Content). */
@Composable
fun UiHelpers.RenderSpec(spec: ContentSpec) = spec.update(0, x1.o_2.of(currentComposer))
