package accountui

import accountstate.AccountAction
import accountstate.AccountState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** The manage-account screen: the account's e-mail, sign out and delete account; close goes back. */
@Composable
fun AccountContent(state: AccountState, onAction: (AccountAction) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onAction(AccountAction.Close) }) { Text("✕") }
            Text(stringResource(R.string.manage_account))
        }
        Spacer(Modifier.height(24.dp))
        Text(state.email)
        Spacer(Modifier.height(24.dp))
        Button(onClick = { onAction(AccountAction.SignOut) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.sign_out_title))
        }
        Spacer(Modifier.height(12.dp))
        TextButton(onClick = { onAction(AccountAction.Delete) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.delete_account_title), color = Color(0xFFC62828))
        }
    }
}
