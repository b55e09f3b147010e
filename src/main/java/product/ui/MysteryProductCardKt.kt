/*
 * Draws a fixed-size card that invites the user to guess a product's score, plus a badge offering
 * premium as the prize. GuessScoreCard takes premium status from LocalIsPremiumUser by default.
 * Non-premium users see WinPremiumBadge at the top, while premium users get a larger top gap
 * instead. A tap on the card surface or on its button calls onAction with the item and the
 * showScore flag, so the handler can tell which layout was shown.
 */
package product.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import specs.LocalIsPremiumUser
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.common.PrimaryButton
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Opaque dark blue fill used as WinPremiumBadge's background.
 */
val WinPremiumBadgeBackground = Color(0xFF213B6F)

/**
 * showScore defaults to the current composition's premium flag, and a caller may pass a different
 * value. The value in effect is what onAction receives.
 */
@Composable
fun GuessScoreCard(
    modifier: Modifier,
    item: MysteryProductItemUi,
    shape: Shape = RoundedCornerShape(24.dp),
    showScore: Boolean = LocalIsPremiumUser.current,
    onAction: (MysteryProductItemUi, Boolean) -> Unit
) {
    // The 148 by 266 dp size comes before the caller's modifier, so it takes precedence over size
    // modifiers the caller adds. clickable follows padding, so its hit area is the inner content
    // region. The null indication means taps show no ripple.
    Column(
        modifier = Modifier
            .width(148.dp)
            .height(266.dp)
            .then(modifier)
            .clip(shape)
            .paint(painterResource(id = 2131231004))
            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 14.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onAction(item, showScore) }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only viewers without premium see the badge. Premium viewers instead get the title's 40
        // dp top padding.
        if (!showScore) {
            WinPremiumBadge()
        }

        // The badge is 38 dp tall, and 38 dp plus 4 dp of padding gives 42 dp, against 40 dp
        // without the badge. The title therefore sits at nearly the same height in both layouts.
        Text(
            text = stringResource(id = R.string.mystery_product_guess_the_score),
            modifier = Modifier.padding(top = if (showScore) 40.dp else 4.dp),
            color = Color(ColorPalette.textPrimary.toULong()),
            textAlign = TextAlign.Center,
            style = TextStyles.displaySmall
        )

        // Pushes the button to the bottom of the card
        Spacer(modifier = Modifier.weight(1f))

        // Uses the same callback as the card surface, so both tap targets act the same. Zero
        // content padding lets the label fit the 124 dp inner width, which is 148 minus two 12 dp
        // paddings.
        PrimaryButton(
            modifier = Modifier.height(38.dp),
            text = stringResource(id = R.string.mystery_product_item_play_now_button),
            colors = ButtonDefaults.buttonColors(containerColor = Color(ColorPalette.textPrimary.toULong())),
            contentColor = Color(ColorPalette.textSecondary.toULong()),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            onClick = { onAction(item, showScore) }
        )
    }
}

/**
 * Full-width 38 dp pill with a diamond icon and the win-premium label centred on it. Its border is
 * the primary text colour at 28% alpha.
 */
@Composable
fun WinPremiumBadge(shape: Shape = RoundedCornerShape(13.dp)) {
    // Clipping before background keeps the fill inside the rounded shape. The border is drawn with
    // the same shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(38.dp)
            .clip(shape)
            .border(0.5.dp, Color(ColorPalette.textPrimary.toULong()).copy(alpha = 0.28f), shape)
            .background(WinPremiumBadgeBackground)
            .padding(horizontal = 6.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = 2131230933),
            contentDescription = "Win Premium Diamond"
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = stringResource(id = R.string.mystery_product_item_win_premium),
            color = Color(ColorPalette.textPrimary.toULong()),
            style = TextStyles.labelSmall
        )
    }
}
