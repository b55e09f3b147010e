/*
 * Returns a decoration lambda for a basic text field that wraps the inner field in the Material3
 * outlined DecorationBox, with an outlined Container drawn in the given shape and colours. The
 * file-wide opt-in is needed because these DecorationBox and Container APIs are experimental. The
 * same interactionSource should be given to the text field itself so the container's focus styling
 * follows it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.review

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The singleLine and maxLines parameters reach only the supporting text; the box itself is always
 * enabled, multi-line and not in error.
 */
internal fun DecoratedTextField(
    text: String,
    interactionSource: InteractionSource,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    maxLines: Int,
    singleLine: Boolean,
    shape: Shape
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    OutlinedTextFieldDefaults.DecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = false,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = ReviewTextPlaceholder,
        supportingText = { ReviewTextSupportingText(maxLines, singleLine) },
        colors = colors,
        contentPadding = contentPadding,
        container = {
            OutlinedTextFieldDefaults.Container(
                enabled = true,
                isError = false,
                interactionSource = interactionSource,
                colors = colors,
                shape = shape
            )
        }
    )
}
