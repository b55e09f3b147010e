package accountui

import accountstate.AccountAction
import accountstate.AccountState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.EmailState
import app.settings.SettingsSectionLambda
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The manage-account screen: close and title, then the account section (the e-mail, shown when there is one, and sign
 * out) and the delete-account button, drawn by app.settings.SettingsSectionLambda's screen content; close goes back.
 */
@Composable
fun AccountContent(state: AccountState, onAction: (AccountAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onAction(AccountAction.Close) }) { Text("✕") }
            Text(stringResource(R.string.manage_account))
        }
        // The section's clicks hand AccountAction.SignOut / Delete to onAction (app.community.sync.SignOutClick).
        val content = remember(state.email, onAction) { SettingsSectionLambda(onAction, EmailState(state.email)) }
        x1.cast<Function3<Any?, Composer, Int, Any?>>(content)(PaddingValues(0.dp), currentComposer, 0)
    }
}
