/*
 * Draws the win-premium banner, a diamond image and title in a rounded, bordered dark row. It is
 * shown only when the isPremium flag is true and LocalIsPremiumUser is false. It fades in and
 * slides in from the left after a 250 ms delay, the same delay as the score description.
 */
package app.belrevel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locals.LocalIsPremiumUser
import app.theme.BannerTextStyle
import app.theme.TextPrimary
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The default RoundedCornerShape(19) rounds corners by 19 percent of the size. The same shape
 * feeds both clip and border so their outlines match.
 */
@Composable
internal fun showWinPremium(isPremium: Boolean, shape: Shape = RoundedCornerShape(19))
{
    // The banner is only offered to users who are not premium yet
    val isPremiumUser = LocalIsPremiumUser.current
    // The { -it } offset starts the banner one full width to the left, sliding in over 1000 ms
    // while it fades in over 1500 ms.
    AnimatedVisibility(
        visible = isPremium && !isPremiumUser,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 1500,
                delayMillis = 250
            )
        ) + slideInHorizontally(
            animationSpec = tween(
                durationMillis = 1000,
                delayMillis = 250
            )
        ) { -it }
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The order of modifiers matters here. The clip comes first, so the rectangular
            // background is cut to the rounded shape. The border draws on that outline, and the
            // padding last insets the content. widthIn keeps the banner at least 283dp wide even
            // with a short title.
            Row(
                modifier = Modifier
                    .widthIn(min = 283.dp)
                    .clip(shape)
                    .border(1.dp, mysteryLightColor, shape)
                    .background(mysteryDarkColor, RectangleShape)
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131230933),
                    contentDescription = "Win Premium Diamond"
                )
                // A 2dp gap separates the diamond from the title.
                Spacer(modifier = Modifier.width(2.dp))
                Text(
                    stringResource(R.string.mystery_product_guess_premium_title),
                    color = TextPrimary,
                    style = BannerTextStyle
                )
            }
        }
    }
}
