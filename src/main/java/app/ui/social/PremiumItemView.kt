/*
 * Draws a tappable premium promo card: a gradient row of fixed height with a title, a description
 * and a round arrow button whose icon slides back and forth. A Lottie animation sits over the left
 * side of the row. The outer Box stacks the row and the animation, and because the animation comes
 * later it is drawn on top. The row's text column is padded at the start to keep that area clear.
 * A tap anywhere in the Box calls onClick and shows no ripple.
 */
package app.ui.social

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.community6.UiUtils.Companion.shiftColor
import app.components.StyledText
import app.preview.ColorPalette
import app.preview.TextStyles
import app.ui.text.asString
import app.text2.TextSource
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * These are the gradient stops for the card, and each one passes through shiftColor first.
 * Brush.linearGradient spreads them evenly and in list order, running from the top-left corner to
 * the bottom-right.
 */
val premiumColors = listOf(
    shiftColor(0xFFFFB66E),
    shiftColor(0xFFFFBD6E),
    shiftColor(0xFFFF9B6A),
    shiftColor(0xFFCD6FD9),
    shiftColor(0xFFC1CAFC),
)

@Composable
fun PremiumItem(
    premiumItemTitle: TextSource,
    premiumItemDescription: TextSource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The interaction source is remembered so it survives recomposition. Because indication is
    // null, a click gives no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    ) {
        // The row has a fixed height of 90.dp. The 24.dp rounded shape only shapes the painted
        // background and does not clip the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(Brush.linearGradient(premiumColors), RoundedCornerShape(24.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Start padding leaves room for the animation drawn over the row
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 126.dp)
                    .padding(vertical = 13.dp)
            ) {
                // A long title wraps to at most two lines.
                StyledText(
                    text = premiumItemTitle.asString(),
                    style = TextStyles.titleLarge,
                    maxLines = 2,
                    color = ColorPalette.contentColor,
                )
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    premiumItemDescription.asString(),
                    color = androidx.compose.ui.graphics.Color(ColorPalette.contentColor.toULong()),
                    style = TextStyles.labelMedium,
                )
            }
            // Arrow nudges back and forth horizontally
            val transition = rememberInfiniteTransition()
            // The offset moves from 0.dp to 4.dp in 300 ms, and Reverse plays it back again. The
            // 400 ms delay comes before each pass, so one trip out and back takes 1400 ms.
            val arrowOffset by transition.animateValue(
                initialValue = 0.dp,
                targetValue = 4.dp,
                typeConverter = Dp.VectorConverter,
                animationSpec = infiniteRepeatable(
                    tween(durationMillis = 300, delayMillis = 400),
                    RepeatMode.Reverse,
                ),
            )
            // The padding set before the background sits outside the circle: 16.dp at the end and
            // 8.dp at the start. The 9.dp set after the background is the space between the
            // circle's edge and the icon.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .padding(start = 8.dp)
                    .background(androidx.compose.ui.graphics.Color(ColorPalette.contentColor.toULong()), CircleShape)
                    .padding(9.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // Only the icon is offset, and offset does not change layout, so the icon moves
                // inside a circle that stays still.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = "Arrow",
                    modifier = Modifier.offset(x = arrowOffset),
                    tint = androidx.compose.ui.graphics.Color(ColorPalette.iconTint.toULong())
                )
            }
        }

        // The composition loads from the raw resource without blocking. Until it is ready the
        // value is null and LottieAnimation draws nothing.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.kapibara_animation))
        // The 16.dp start padding plus the 95.dp size ends the animation at 111.dp from the start.
        // That keeps it inside the 126.dp the text column leaves free.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(start = 16.dp)
                .padding(top = 8.dp)
                .size(95.dp)
        )
    }
}
