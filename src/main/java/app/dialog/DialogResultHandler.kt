package app.dialog

import androidx.compose.runtime.Composable
import ui.DefaultDialogContent

/**
 * Default content rendered for a [DialogHost].
 */
public val DialogResultHandler: @Composable (DialogHost) -> Unit = { DefaultDialogContent() }
