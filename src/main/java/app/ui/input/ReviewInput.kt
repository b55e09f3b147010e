package app.ui.input

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.placeholder.placeholder
import app.ui.review.DecoratedTextField

private val ReviewInputShape = RoundedCornerShape(12.dp)

/**
 * The review text field of the write-a-review screen. [leftCharCount] is the number of characters still
 * allowed (the view model's leftReviewMessageCharCount): the supporting text shows it and a change that
 * would take it below zero is not passed on. While [isLoading] (the review is being fetched) the field is
 * read-only. [onValueChange] gets the new text.
 */
@Composable
fun ReviewInput(
    text: String,
    leftCharCount: Int,
    isLoading: Boolean,
    modifier: Modifier? = null,
    colors: TextFieldColors? = null,
    shape: Shape? = null,
    onValueChange: (Any) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    BasicTextField(
        value = text,
        onValueChange = { if (it.length - text.length <= leftCharCount) onValueChange(it) },
        modifier = (modifier ?: Modifier).fillMaxWidth().heightIn(min = 120.dp),
        readOnly = isLoading,
        textStyle = TextStyles.body.copy(color = Color(ColorPalette.textPrimary.toULong())),
        interactionSource = interactionSource,
        decorationBox = DecoratedTextField(
            text,
            interactionSource,
            colors ?: OutlinedTextFieldDefaults.colors(),
            OutlinedTextFieldDefaults.contentPadding(),
            leftCharCount,
            false,
            shape ?: ReviewInputShape
        )
    )
}

/** Stands where the review field goes while the review is still loading: a grey block of the field's size. */
@Composable
fun ReviewInputPlaceholder() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .placeholder(visible = true, color = Color(ColorPalette.placeholder.toULong()), shape = ReviewInputShape)
    )
}
