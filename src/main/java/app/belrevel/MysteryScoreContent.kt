/*
 * Renders the mystery product screen. showMysteryProduct fills a surface with the intro Lottie
 * animation, and showIntroAnimation reports IntroFinished through onAction once playback reaches
 * its end. showMysteryContent stacks the lootbox title, the score description, the win banner and
 * the actions, pushing the actions to the bottom. Each block is revealed when its isPremium flag
 * becomes true, with staggered fade timings. The AvatarSize value switches every block between
 * compact SMALL spacing and text and a larger layout.
 */
@file:JvmName("MysteryComposablesKt")

package app.belrevel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarSize
import app.locals.LocalAvatarSize
import app.locals.LocalIsPremiumUser
import app.belrevel.state.MysteryDescriptionAction
import app.lottie.state.MysteryDescriptionState
import app.theme.BodyTextStyle
import app.theme.DisplayTextStyle
import app.theme.TextPrimary
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * Visibility follows the isPremium argument, but the wording follows LocalIsPremiumUser. It fades
 * in over 1500 ms after a 250 ms delay, so it appears after the title, which starts at 0 ms.
 */
@Composable
internal fun showScoreResult(isPremium: Boolean, avatar: AvatarSize)
{
    AnimatedVisibility(
        visible = isPremium,
        enter = fadeIn(tween(
            durationMillis = 1500,
            delayMillis = 250
        ))
    ) {
        // SMALL gets 16dp side padding and bold body text. Any other size gets 32dp and a 22sp
        // display style with 28sp line height.
        Text(
            stringResource(if (LocalIsPremiumUser.current) R.string.mystery_product_guess_the_score_description_premium else R.string.mystery_product_guess_the_score_description_free),
            modifier = Modifier.padding(horizontal = if(avatar == AvatarSize.SMALL) 16.dp else 32.dp),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = if (avatar == AvatarSize.SMALL)
                BodyTextStyle.copy(fontWeight = FontWeight.Bold, letterSpacing = 0.sp)
            else
                DisplayTextStyle.copy(fontSize = 22.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.sp, lineHeight = 28.sp)
        )
    }

    // The spacer sits outside AnimatedVisibility, so its 16dp or 36dp gap is kept even while the
    // text is hidden.
    Spacer(modifier = Modifier.height(if(avatar == AvatarSize.SMALL) 16.dp else 36.dp))
}

/**
 * Enter combines a 1500 ms fade with a 1000 ms slide that starts half the text's height below its
 * final spot, because the offset is it / 2. Exit fades, shrinks and slides out together.
 */
@Composable
internal fun showLootboxResult(isPremium: Boolean, avatar: AvatarSize)
{
    AnimatedVisibility(
        visible = isPremium,
        exit = fadeOut() + shrinkVertically() + slideOutVertically(),
        enter = fadeIn(
            tween(
                durationMillis = 1500,
                delayMillis = 0
            )
        ) + slideInVertically(
            animationSpec = tween(
                durationMillis = 1000,
                delayMillis = 0
            )
        ) { it / 2 }
    ) {
        // The top padding of 82dp for SMALL or 136dp otherwise is applied before the 48dp
        // horizontal padding, so it only moves the title down.
        Text(
            stringResource(R.string.mystery_product_guess_the_score),
            modifier = Modifier.padding(top=if(avatar == AvatarSize.SMALL) 82.dp else 136.dp).padding(horizontal = 48.dp),
            color = TextPrimary,
            textAlign = TextAlign.Center,
            style = if (avatar == AvatarSize.SMALL)
                DisplayTextStyle.copy(fontSize = 34.sp, letterSpacing = 0.sp, lineHeight = 40.sp)
            else
                DisplayTextStyle.copy(fontSize = 50.sp, letterSpacing = 0.sp, lineHeight = 54.sp)
        )
    }

    Spacer(modifier = Modifier.height(if(avatar == AvatarSize.SMALL) 12.dp else 24.dp))
}

@Composable
internal fun showMysteryProduct(
    state: MysteryDescriptionState,
    avatar: AvatarSize = LocalAvatarSize.current,
    onAction: (MysteryDescriptionAction) -> Unit
) {
    // Only the intro animation is drawn here, cropped to fill the whole surface.
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {

            showIntroAnimation(Modifier.fillMaxSize(), onAction)
        }
    }
}

@Composable
internal fun showMysteryContent(
    modifier: Modifier,
    isPremium: Boolean,
    avatar: AvatarSize,
    onAction: (MysteryDescriptionAction) -> Unit
)
{
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The call order sets the vertical order: title, then description, then banner.
        showLootboxResult(isPremium, avatar)
        showScoreResult(isPremium, avatar)
        showWinPremium(isPremium)

        // weight(1f) takes all leftover height, pushing the actions to the bottom. This relies on
        // the column getting a bounded height from the caller's modifier.
        Spacer(modifier = Modifier.weight(1f))

        // The actions use the same 1500 ms fade as the title with no delay, so both start
        // together.
        AnimatedVisibility(
            visible = isPremium,
            enter = fadeIn(
                tween(
                    durationMillis = 1500,
                    delayMillis = 0
                )
            )
        ) {
            showMysteryActions(onAction)
        }
    }
}

@Composable
internal fun showIntroAnimation(
    modifier: Modifier,
    onAction: (MysteryDescriptionAction) -> Unit
) {
    // The composition is null until the raw resource has loaded. Until then, the progress state
    // does not advance.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mystery_intro))
    // With the library's default settings this plays the composition a single time, rising from 0f
    // to 1f.
    val animationState = animateLottieCompositionAsState(composition)

    LottieAnimation(
        composition = composition,
        progress = { animationState.value },
        modifier = modifier,
        contentScale = ContentScale.Crop
    )

    // Reacts to every progress change of the intro animation
    LaunchedEffect(animationState.value) {
        // The effect restarts on each new progress value, so this check runs every frame. It fires
        // once progress reaches exactly 1f. While progress stays at 1f, the key does not change,
        // so IntroFinished is not sent again.
        if (animationState.value == 1f) {
            onAction(MysteryDescriptionAction.IntroFinished)
        }
    }
}
