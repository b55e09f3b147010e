/*
 * Draws the head of the community guidelines page: a full-width picture above a padded column
 * holding a title and two intro texts, all in the palette's text colour. ContentContainer takes an
 * explicit Composer and passes it, with the modifier, to the stored header lambda. That lambda
 * wraps GuidelinesHeader, which does all of the layout.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.preview.ColorPalette
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Held as a value so that ContentContainer can call it with an explicit Composer and flags
 * argument instead of from a composable body.
 */
private val header: @Composable (Modifier) -> Unit = { modifier -> GuidelinesHeader(modifier) }

/**
 * The head of the community guidelines page (CommunityGuidelinesContent2 item 0), in compiled form: the header
 * picture, the title and the two intro lines (as app.ui.content.ScreenContentLambda's guidelines header shows them).
 */
fun ContentContainer(changed: Int, modifier: Modifier?, composer: Composer) {
    // A null modifier falls back to the empty Modifier, and the flags argument passed on is always
    // 0.
    x1.cast<Function3<Any?, Composer, Int, Any?>>(header)(modifier ?: Modifier, composer, 0)
}

@Composable
private fun GuidelinesHeader(modifier: Modifier) {
    // The palette stores colours as packed Longs, and toULong gives the bits that Color(ULong)
    // expects.
    val textColor = Color(ColorPalette.textColor.toULong())
    Column(modifier.fillMaxWidth()) {
        // aspectRatio fixes the height from the width: at 360dp wide, the picture is about 156.6dp
        // tall.
        Image(
            painter = painterResource(R.drawable.community_guidelines_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(2.2994013f),
        )
        // The texts are inset 16dp on each side and start 24dp below the picture.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 24.dp)) {
            Text(stringResource(R.string.community_guidelines_header_title), color = textColor)
            // Each intro line sits 16dp below the text before it.
            Text(
                stringResource(R.string.community_guidelines_header_text1),
                modifier = Modifier.padding(top = 16.dp),
                color = textColor,
            )
            Text(
                stringResource(R.string.community_guidelines_header_text2),
                modifier = Modifier.padding(top = 16.dp),
                color = textColor,
            )
        }
    }
}
