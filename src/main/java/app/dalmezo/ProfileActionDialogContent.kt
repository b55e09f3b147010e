/*
 * Draws the body of a confirmation dialog from a DialogState. The title and description texts come
 * first, then a row with a cancel button and a confirm button, which report
 * ProfileActionDialogAction.Cancel or Confirm through onAction. While isLoading is true, the
 * confirm button is disabled and shows a small spinner in place of its label, so no second confirm
 * can be sent until the state stops loading. Cancel stays clickable the whole time.
 */
package app.dalmezo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.dialog.DialogState
import app.flow3.ProfileActionDialogAction
import app.theme.AppTypography
import app.ui.text.asString
import product2.UserProfileAction

/** AnimationRunner.UserProfileContent's body: the confirmation's texts and its two buttons. */
@Composable
internal fun ProfileActionDialogContent(uiModel: DialogState, onAction: (UserProfileAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(uiModel.title.asString(), style = AppTypography.title)
        Text(uiModel.description.asString(), style = AppTypography.body)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons take weight 1f, so they split the row's width equally after the 12 dp
            // gap between them.
            OutlinedButton(onClick = { onAction(ProfileActionDialogAction.Cancel) }, modifier = Modifier.weight(1f)) {
                Text(uiModel.cancelText.asString())
            }
            Button(
                onClick = { onAction(ProfileActionDialogAction.Confirm) },
                enabled = !uiModel.isLoading,
                modifier = Modifier.weight(1f),
            ) {
                if (uiModel.isLoading) CircularProgressIndicator(Modifier.size(20.dp)) else Text(uiModel.confirmText.asString())
            }
        }
    }
}
