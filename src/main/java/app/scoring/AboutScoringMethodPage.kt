/*
 * Shows the about-scoring page as a Voyager screen. Content takes the navigator from the
 * composition and gives AboutScoringMethodContent a back action that pops the page.
 * AboutScoringMethodContent puts a fixed header row, with the back arrow and title, above a
 * scrolling column. That column holds the description, body paragraphs, a divider,
 * ScoringInfoContent's safety levels and the postscript.
 */
package app.scoring

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.AppTypography
import app.preview.ColorPalette
import app.preview.TextStyles
import app.text.ScoringInfoContent
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The about-scoring page, the screen of the destination app.navigation5.AboutScoringMethodScreen: how the
 * safety score is calculated (product_about_scoring_*), the safety levels (ScoringInfoContent's column) and the
 * postscript; back leaves the page.
 */
class AboutScoringMethodPage : Screen {

    /**
     * Voyager tells screens apart by this key, and because it is a constant, every instance of the
     * page has the same key.
     */
    override val key: String get() = "AboutScoringMethodPage"

    @Composable
    override fun Content() {
        // currentOrThrow throws when no navigator is provided, so the page must be shown inside a
        // Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow
        AboutScoringMethodContent(onBack = { navigator.pop() })
    }
}

@Composable
fun AboutScoringMethodContent(onBack: () -> Unit) {
    // Color(ULong) reads the palette entry as a packed Compose color value, not as an ARGB int, so
    // every palette entry used here must hold that packed form.
    val textColor = Color(ColorPalette.TextPrimary.toULong())
    // One padding shared by every paragraph, so each sits 16 dp from the sides with 10 dp above
    // and below it.
    val paragraph = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
    Column(Modifier.fillMaxSize().background(Color(ColorPalette.CardBackground.toULong()))) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = null, tint = textColor)
            }
            Text(stringResource(R.string.product_about_scoring_title), color = textColor, style = AppTypography.titleLarge)
        }
        // weight(1f) gives this scrolling column all the height left under the header, so the
        // header stays in place while the text scrolls.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Text(stringResource(R.string.product_about_scoring_description), paragraph, color = textColor, style = TextStyles.bodyStyle)
            Text(stringResource(R.string.product_about_scoring_body_1), paragraph, color = textColor)
            Text(stringResource(R.string.product_about_scoring_body_2), paragraph, color = textColor)
            HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 14.dp), color = Color(ColorPalette.CardBorder.toULong()))
            Text(stringResource(R.string.product_about_scoring_body_3), paragraph, color = textColor)
            Text(stringResource(R.string.product_about_scoring_body_4), paragraph, color = textColor)
            // The safety levels: the first commit's compiled-form column, given this composition's composer.
            ScoringInfoContent.scoringContent.invoke(x1.NodeComposer.of(currentComposer), 0)
            // The postscript drops the top padding and adds 32 dp at the bottom, so the last text
            // does not touch the screen edge; it also uses the secondary color and caption style.
            Text(
                stringResource(R.string.product_about_scoring_postscriptum),
                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                color = Color(ColorPalette.textSecondary.toULong()),
                style = TextStyles.captionStyle,
            )
        }
    }
}
