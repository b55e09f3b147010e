/*
 * Renders one AnimatedContent frame for a button value, passing the stored swipe state, both
 * display flags and the action callback through to whichever composable it picks.
 */
package animatedcontent

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.mystery.GameButtonControl
import app.mystery.HiddenButtonControl
import app.mystery.MysteryProductButton
import app.presenter.SwipeController
import composables.MysteryProductButtonContent
import composables.SwipeCard

/**
 * Content of the AnimatedContent block: the hidden button shows the swipe card,
 * any other button type shows the mystery product button.
 */
class AnimatedContentLambda(
    private val transitionState: SwipeController,
    private val hasBackground: Boolean,
    private val isVisible: Boolean,
    private val onAction: (Action) -> Unit
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        button: GameButtonControl
    ) {
        // HiddenButtonControl is matched by equality. Any other value must be a
        // MysteryProductButton, or the cast throws ClassCastException.
        when (button) {
            HiddenButtonControl -> SwipeCard(
                transitionState,
                hasBackground,
                isVisible,
                onAction
            )

            else -> MysteryProductButtonContent(
                button as MysteryProductButton,
                onAction
            )
        }
    }
}
