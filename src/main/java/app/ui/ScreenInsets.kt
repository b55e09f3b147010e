package app.ui

import androidx.compose.ui.Modifier
import app.ui.layout.screenInsets

/** The screen's system-bar insets: [app.ui.layout.ScreenInsets]. */
typealias ScreenInsets = app.ui.layout.ScreenInsets

/** Pads the content clear of the system bars that [insets] names. */
fun Modifier.screenInsetsPadding(insets: ScreenInsets): Modifier = screenInsets(insets)
