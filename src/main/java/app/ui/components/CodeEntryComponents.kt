package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.model.VerifyCodeAction
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

// The e-mail code entry's parts, as SkinCareUtils.VerifyCodeContent lays them out.

/** The app's main button; while loading it shows a progress ring instead of its text and takes no clicks. */
@Composable
fun AppButton(text: String, enabled: Boolean, isLoading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled && !isLoading, modifier = Modifier.fillMaxWidth()) {
        Box(contentAlignment = Alignment.Center) {
            if (isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
        }
    }
}

/**
 * The code field: digits only, red while the code is invalid, read-only while entry is locked. The keyboard's
 * done key submits the typed code.
 */
@Composable
fun CodeTextField(
    value: String,
    isInvalid: Boolean,
    enabled: Boolean,
    readOnly: Boolean,
    placeholder: String?,
    onValueChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it.filter(Char::isDigit)) },
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        readOnly = readOnly,
        isError = isInvalid,
        singleLine = true,
        placeholder = placeholder?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onSubmit(value) }),
    )
}

/** Under a wrong code: how many tries are left, or that entry is locked. */
@Composable
fun InvalidCodeMessage(attemptsLeft: Int, isLocked: Boolean) {
    Text(
        text = if (isLocked) stringResource(R.string.auth_code_locked) else stringResource(R.string.auth_code_invalid_attempts_left, attemptsLeft),
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.Favorite,
        textAlign = TextAlign.Center,
        style = AppTypography.BodySmall,
    )
}

/** Asks for a new code once the wait is over; until then it counts the seconds down. */
@Composable
fun ResendCodeButton(onAction: (VerifyCodeAction) -> Unit, canResend: Boolean, resendSeconds: Int) {
    TextButton(onClick = { onAction(VerifyCodeAction.ResendCode) }, enabled = canResend) {
        Text(
            if (canResend) stringResource(R.string.auth_resend_code_button) else stringResource(R.string.auth_resend_code_in_seconds, resendSeconds),
            style = AppTypography.label,
        )
    }
}
