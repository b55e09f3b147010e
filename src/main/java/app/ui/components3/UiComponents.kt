// Small shared composables of the app's compiled-form content (called with an explicit composer, see x1.o_2);
// each reaches the real material3/foundation/Coil composable through a composable lambda.
package app.ui.components3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.questionnaire.items.SuggestionUi
import coil.compose.AsyncImage
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

private typealias Call2 = Function4<Any?, Any?, Composer, Int, Any?>

private val closeButtonImpl: @Composable (Modifier, () -> Unit) -> Unit = { modifier, onClick ->
    IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.Close, contentDescription = null) }
}

private val tipRowImpl: @Composable (Color, AnnotatedString) -> Unit = { color, text ->
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Icon(painterResource(R.drawable.ic_checkmark), contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
        Text(text)
    }
}

private val tipsListImpl: @Composable (Color, List<*>) -> Unit = { color, tips ->
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (tip in tips) tipRowImpl(color, tip as? AnnotatedString ?: AnnotatedString(tip.toString()))
    }
}

private val actionChipImpl: @Composable (Modifier, SuggestionUi, (SuggestionUi) -> Unit) -> Unit = { modifier, suggestion, onClick ->
    SuggestionChip(onClick = { onClick(suggestion) }, label = { Text(suggestion.text) }, modifier = modifier)
}

private val productImageImpl: @Composable (Modifier, Any?) -> Unit = { modifier, url ->
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)
}

/** A close (X) icon button that calls [onClick]. */
fun closeButton(changed: Int, modifier: Modifier, onClick: Function0<Unit>, composer: Composer) {
    x1.cast<Call2>(closeButtonImpl)(modifier, onClick, composer, 0)
}

/** One tip: a check mark in [color] (a packed Color) before [text]. */
fun tipRow(color: Long, text: AnnotatedString, composer: Composer, changed: Int) {
    x1.cast<Call2>(tipRowImpl)(Color(color.toULong()), text, composer, 0)
}

/** A suggestion chip showing the suggestion's text; a click hands the suggestion to [onClick]. */
fun actionChip(modifier: Modifier, suggestion: SuggestionUi, onClick: Function1<SuggestionUi, Unit>, composer: Composer, changed: Int) {
    x1.cast<Function5<Any?, Any?, Any?, Composer, Int, Any?>>(actionChipImpl)(modifier, suggestion, onClick, composer, 0)
}

/** The product's picture loaded by Coil from [url] (any model Coil takes: a URL string, Uri, File...). */
fun productImage(modifier: Modifier, url: Any?, composer: Composer, changed: Int) {
    x1.cast<Call2>(productImageImpl)(modifier, url, composer, 0)
}

/** The tips one under another, each a [tipRow] (check mark in [color], a packed Color, before the tip's text). */
fun tipsList(changed: Int, color: Long, tips: kotlinx.collections.immutable.ImmutableList<*>, composer: Composer, flags: Int) {
    x1.cast<Call2>(tipsListImpl)(Color(color.toULong()), tips, composer, 0)
}
