/*
 * Callback for animated navigation content. On each call it may launch a switching effect. It then
 * wraps the caller's content, together with the current scope and screen, in a remembered
 * composable and passes it with the screen to the host's animateContent.
 */
package app.actions

import app.animation.ComposeLambda2
import app.animation3.AnimatedContentScope
import app.composable.ComposableLambda
import app.render.ComposableLambdaFactory
import app.navigation.NavigationController
import app.render.BooleanState
import app.render.ComposeRuntimeHelper
import app.render.Composer
import app.ui.compose3.ScreenContent
import kotlin.Function4
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class AnimatedScreenContent(
    val enabled: Boolean,
    val host: NavigationController,
    val stateHolder: BooleanState<*>,
    val content: ComposableLambda,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, ScreenContent, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedContentScope, screen: ScreenContent, composer: Composer, flags: Int) {
        composer.startGroup(-1728396818)
        // Current and target state of the transition are the same
        val targetIsThis = scope.transitionScope.transition().currentState.value === scope.transitionScope.transition().targetState()
        // The effect is launched only when enabled is true and the transition has reached its
        // target, compared by reference. While the animation is still moving between states, the
        // effect is skipped.
        if (targetIsThis && enabled) {
            ComposeRuntimeHelper.launchEffect(Unit, SwitchingProvider(host, stateHolder, null, 0), composer)
        }
        composer.endGroup(false)

        val screenContent = ComposableLambdaFactory.rememberLambda(-56821372, ComposeLambda2(content, scope, screen, 1), composer)
        host.animateContent("transition", screen, screenContent, composer, 4550, 0)
    }
}
