package app.ui.review

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.preview.ColorPalette
import app.preview.TextStyles

/** The review field's placeholder: the "Write your review" hint (ReviewContent.HINT_TEXT). */
internal val ReviewTextPlaceholder: (@Composable () -> Unit)? = {
    ReviewContent.HINT_TEXT.invoke(x1.o_2.of(currentComposer), 0)
}

/** The review field's supporting text: how many characters are still allowed, on one line when [singleLine]. */
@Composable
internal fun ReviewTextSupportingText(leftCharCount: Int, singleLine: Boolean) {
    Text(
        text = leftCharCount.toString(),
        style = TextStyles.caption,
        color = Color(ColorPalette.textPrimary.toULong()),
        maxLines = if (singleLine) 1 else Int.MAX_VALUE
    )
}
