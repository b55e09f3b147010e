package app.network

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.helpers.CoroutineHelpers
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.VerifyCodeDialogScreen
import app.signin.SignInRequest
import app.ui.common.ComposeUtils
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.dialog.AuthorizationDialogState
import login.dialog.ClearEmail
import login.dialog.DialogEffect
import login.dialog.DialogEvent
import login.dialog.ShowError
import login.dialog.ShowGoogleDialog
import login.dialog.ShowVerifyCodeDialog
import login.dialog.SignInWithGoogle
import login.dialog.SignedIn
import login.dialog.SubmitEmail
import login.dialog.VerifyEmail
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// The authorization dialog's (AuthorizationDialogScreen) sheet settings, content, Google sign-in launcher and effects.

/** The dialog shown as a plain screen: its body. */
@Composable
fun UiHelpers.DialogContainer(screen: AuthorizationDialogScreen) = screen.update()

object AuthorizationDialogDefaults {
    @OptIn(ExperimentalMaterial3Api::class)
    val dragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }
}

/**
 * The sign-in form: Google's button, the e-mail field (its check and length limit shown under it) and the button
 * that sends the code; each sends its event to [onEvent]. A button shows its sign-in as running while it loads.
 */
@Composable
fun CoroutineHelpers.AuthorizationContent(state: AuthorizationDialogState, onEvent: (DialogEvent) -> Unit) {
    val form = state.authorization
    val busy = form.isEmailAuthLoading || form.isGoogleAuthLoading
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.auth_sign_in_title))
        OutlinedButton(onClick = { onEvent(SignInWithGoogle) }, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
            Text(if (form.isGoogleAuthLoading) "…" else stringResource(R.string.auth_login_via_google_button))
        }
        Text(stringResource(R.string.auth_login_via_email_title))
        OutlinedTextField(
            value = form.userEmail,
            onValueChange = { onEvent(VerifyEmail(it)) },
            placeholder = { Text(stringResource(R.string.auth_enter_email_hint)) },
            isError = form.isEmailCharacterLimitPassedOver,
            singleLine = true,
            enabled = !form.isEmailAuthLoading,
            trailingIcon = if (form.userEmail.isEmpty()) null else ({ TextButton(onClick = { onEvent(ClearEmail) }) { Text("×") } }),
            supportingText = when {
                form.isEmailCharacterLimitPassedOver -> ({ Text(stringResource(R.string.auth_login_via_email_highlight_characters_limit_error)) })
                form.userEmail.isNotEmpty() && !form.isValidEmail -> ({ Text(stringResource(R.string.auth_enter_email_error_hint)) })
                else -> null
            },
            modifier = Modifier.fillMaxWidth(),
        )
        Button(onClick = { onEvent(SubmitEmail) }, enabled = form.isValidEmail && !busy, modifier = Modifier.fillMaxWidth()) {
            Text(if (form.isEmailAuthLoading) "…" else stringResource(R.string.auth_continue_via_email_button))
        }
    }
}

/**
 * Shows Google's sign-in through Credential Manager for a request: the answer goes to [onResult]; a closed sign-in
 * runs [onCancel], any other failure (no account, no provider) [onError].
 */
class CredentialLauncher(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onResult: (Any?) -> Any?,
    private val onCancel: () -> Unit,
    private val onError: () -> Unit,
) {
    fun launch(request: SignInRequest) {
        scope.launch {
            val response = try {
                CredentialManager.create(context).getCredential(context, request)
            } catch (e: GetCredentialCancellationException) {
                onCancel()
                return@launch
            } catch (e: GetCredentialException) {
                onError()
                return@launch
            }
            onResult(response)
        }
    }
}

@Composable
fun ComposeUtils.Companion.rememberGoogleSignInLauncher(
    onResult: (Any?) -> Any?,
    onCancel: () -> Unit,
    onError: () -> Unit,
): CredentialLauncher {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(onResult, onCancel, onError) { CredentialLauncher(context, scope, onResult, onCancel, onError) }
}

/**
 * The dialog's effects: an error sheet, Google's sign-in, the code dialog for the address the code went to (in
 * place of this dialog), and closing once signed in.
 */
class DialogEffectHandler(
    private val controller: Navigator?,
    private val dialogHost: DialogHost,
    private val googleSignInLauncher: CredentialLauncher,
) : suspend (DialogEffect) -> Unit {
    override suspend fun invoke(effect: DialogEffect) {
        when (effect) {
            is ShowError -> dialogHost.show(ScreenRegistry.get(ErrorBottomSheetDialogScreen(effect.dialogType)) as ContentSpec)
            is ShowGoogleDialog -> googleSignInLauncher.launch(effect.request)
            is ShowVerifyCodeDialog -> dialogHost.replace(
                ScreenRegistry.get(VerifyCodeDialogScreen(effect.email, effect.whereVerifyCodeDialogScreen)) as ContentSpec
            )
            // signed in, the dialog closes and hands SignedIn to its opener (the submit page).
            SignedIn -> dialogHost.popWithResult(effect)
        }
    }
}
