/*
 * Plays the intro Lottie animation and forwards each progress value to the caller as
 * ProgressChanged. The overlay content is drawn on top of the animation. Only the overlay's Start
 * is passed on, as MysteryDescriptionState.Action.Start; other actions are dropped.
 */
package app.belrevel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.belrevel.state.MysteryDescriptionAction
import app.locals.LocalAvatarSize
import app.lottie.state.MysteryDescriptionState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The mystery game's intro (app.lootbox.ui.MysteryLootboxScreen): the intro animation, whose progress goes to its
 * view model, and over it the score texts and "Let's play" (Start) once the animation has played to its end.
 */
@Composable
fun MysteryComposables(
    state: MysteryDescriptionState,
    modifier: Modifier?,
    onAction: (MysteryDescriptionState.Action) -> Unit,
) {
    // The composition is null until the raw resource has loaded. After that, the animation plays
    // through once.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.mystery_intro))
    val progress by animateLottieCompositionAsState(composition)
    // Runs again for every new progress value, so the caller gets many updates during playback.
    LaunchedEffect(progress) { onAction(MysteryDescriptionState.Action.ProgressChanged(progress)) }
    // A null modifier falls back to filling the whole screen.
    Surface(modifier = modifier ?: Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LottieAnimation(composition = composition, progress = { progress }, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The overlay shows when the state's flag is set or the state's progress has reached
            // 1. For example, state progress 0.6 without the flag keeps it hidden, while 1.0 shows
            // it.
            showMysteryContent(Modifier.fillMaxSize(), state.isStartContentAnimation || state.progress >= 1f, LocalAvatarSize.current) { action ->
                if (action == MysteryDescriptionAction.Start) onAction(MysteryDescriptionState.Action.Start)
            }
        }
    }
}
