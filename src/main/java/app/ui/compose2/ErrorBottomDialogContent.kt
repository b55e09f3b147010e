/*
 * Lays the error out as a centred column: title, description and a full-width button. Each text is
 * resolved through UiHelpers.resolveText with the current composer, and the button's click sends
 * only UpdateErrorAction.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.list.UiHelpers
import app.statement.SharedStatement
import app.ui.error.NothingError
import update.error.ErrorAction
import update.error.UpdateErrorAction

/**
 * The error sheet's body: the error's title, description and one button that dismisses the sheet
 * ([UpdateErrorAction]). Shows nothing while the error is still [NothingError] (before the screen hands its type over).
 */
@Composable
fun ErrorBottomDialogContent(errorContent: SharedStatement, onAction: (ErrorAction) -> Unit) {
    // Returning before the Column means nothing is composed, so the sheet has no content until a
    // real error statement arrives.
    if (errorContent is NothingError) return
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // resolveText takes the composer explicitly, so currentComposer hands it the one composing
        // this call.
        Text(
            text = UiHelpers.resolveText(errorContent.title, currentComposer),
            style = MaterialTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
        )
        // 8 dp separates title from description, while 24 dp below the description sets the button
        // apart.
        Spacer(Modifier.height(8.dp))
        Text(
            text = UiHelpers.resolveText(errorContent.description, currentComposer),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        // Whatever label the statement supplies, the click always sends UpdateErrorAction.
        Button(onClick = { onAction(UpdateErrorAction) }, modifier = Modifier.fillMaxWidth()) {
            Text(UiHelpers.resolveText(errorContent.button, currentComposer))
        }
    }
}
