/*
 * Returns the decorationBox lambda for a text field, wrapping Material 3's
 * TextFieldDefaults.DecorationBox with a search placeholder, suffix, supporting text and
 * container. Because && binds tighter than ||, isError is showError, or else invalid plus the
 * length rule. The supporting text uses the same two inputs in the same order, so an error text
 * replaces the no-match text when both apply. The length rule reads query while the decoration's
 * empty or placeholder state comes from value. The border thickness states are not read here and
 * are passed on to the container.
 */
package searchfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Decoration box of the search field. An invalid query counts as an error only
 * once it has at least three characters.
 */
internal fun searchFieldDecorationBox(
    showError: Boolean,
    isValid: Boolean,
    value: String,
    singleLine: Boolean,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    colors: TextFieldColors,
    query: MutableState<String>,
    suffixEnabled: Boolean,
    onSuffixClick: () -> Unit,
    suffixState: State<Float>,
    isContainerEnabled: Boolean,
    focusedBorderThickness: State<Dp>,
    unfocusedBorderThickness: State<Dp>,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    val isError = showError || !isValid && query.value.length >= 3
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = singleLine,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = { SearchPlaceholder() },
        suffix = { SearchFieldSuffix(isValid, suffixEnabled, onSuffixClick, suffixState) },
        supportingText = if (showError) {
            { SearchErrorText() }
        } else if (!isValid && query.value.length >= 3) {
            { SearchNoMatchText() }
        } else {
            // When there is neither an error nor a no-match case, no supporting slot is passed:
            // for example, showError false, isValid false and query "ab" (length 2) give isError
            // false and nothing below the field.
            null
        },
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(start = 24.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        container = {
            SearchFieldContainer(
                isContainerEnabled,
                interactionSource,
                shape,
                colors,
                focusedBorderThickness,
                unfocusedBorderThickness,
            )
        },
    )
}
