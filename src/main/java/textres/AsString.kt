package textres

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.text2.TextSource

/** The text this source stands for, read from the current resources: [app.ui.text.asString]. */
@Composable
fun TextSource.asString(): String = app.chat.list.UiHelpers.resolveText(this, currentComposer)
