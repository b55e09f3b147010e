/*
 * Defines composable lambdas for previews: a palette-tinted retry icon and three QuestionItem
 * samples that differ in text length and in their last boolean.
 */
package app.styles

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import app.questionnaire.items.QuestionItemUi
import app.ui.compose3.QuestionItem
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * A null content description makes accessibility services skip the icon. The palette value is used
 * as a packed ULong color.
 */
val RetryPreview: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_retry),
        contentDescription = null,
        tint = androidx.compose.ui.graphics.Color(ColorPalette.iconTint.toULong())
    )
}

val TestMessagePreview: @Composable () -> Unit = {
    val item = QuestionItemUi(null, 0, "Test message", false)
    QuestionItem(modifier = Modifier.padding(8.dp), item = item)
}

/**
 * LoremIpsum yields a single string, so first() gives all 30 words. The next preview joins 20
 * words the same way.
 */
val LongTextPreview: @Composable () -> Unit = {
    val item = QuestionItemUi(null, 0, LoremIpsum(30).values.first(), false)
    QuestionItem(modifier = Modifier.padding(8.dp), item = item)
}

val ShortTextPreview: @Composable () -> Unit = {
    val item = QuestionItemUi(null, 0, LoremIpsum(20).values.joinToString(" "), true)
    QuestionItem(modifier = Modifier.padding(8.dp), item = item)
}
