package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import contract.EventAction
import contract.NameChanged
import contract.NameFocusChanged
import contract.SaveNameClicked

/**
 * The profile's name field: each edit sends NameChanged, focus changes send NameFocusChanged and the
 * keyboard's Done sends SaveNameClicked. A name over the length limit shows as an error.
 */
@Composable
fun UsernameInputField(
    modifier: Modifier,
    name: String,
    isOverLimit: Boolean,
    onEvent: (EventAction) -> Unit
) {
    OutlinedTextField(
        value = name,
        onValueChange = { onEvent(NameChanged(it)) },
        modifier = modifier.onFocusChanged { onEvent(NameFocusChanged(it.isFocused)) },
        singleLine = true,
        isError = isOverLimit,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onEvent(SaveNameClicked) }),
    )
}
