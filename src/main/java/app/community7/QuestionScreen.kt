/*
 * Defines a screen for one community question. It creates its view model through a Hilt factory
 * given the question id and observes its state. It routes the view model's side effects to
 * navigation, the scaffold, the dialog host and an authorization dialog.
 */
package app.community7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.content2.QuestionId
import app.navigation.EffectLambda
import app.navigation5.AuthorizationDialogScreen
import dialog.DialogScreen
import dialog.LocalDialogHost
import effects.CollectSideEffects
import effects.EffectPerform
import navigator.LocalNavigationController
import navigator.currentOrThrow
import origin.ItemOrigin
import screen.ScreenContent
import screenkey.screenKeyOf
import screenregistry.ScreenModule
import sl.CommunityQuestionViewModel
import uistate.observeState

class QuestionScreen(
    val questionId: QuestionId,
) : ScreenContent {

    /**
     * Computed from this instance by screenKeyOf on every read.
     */
    override val key: String
        get() = screenKeyOf(this)

    @Composable
    override fun Content() {
        val viewModel = hiltViewModel<CommunityQuestionViewModel, CommunityQuestionViewModel.Factory>(
            creationCallback = { factory -> factory.create(questionId) },
        )
        val state = observeState(viewModel.state)
        val navigation = LocalNavigationController.currentOrThrow
        val dialog = LocalDialogHost.current
        val scaffold = i3.h1_2.n.current

        val provider = AuthorizationDialogScreen(ItemOrigin.COMMUNITY)
        // The authorization screen is looked up once per provider and must be a DialogScreen;
        // otherwise require throws IllegalArgumentException during composition.
        val authenticationScreen = remember(provider) {
            val screen = ScreenModule.get(provider)
            require(screen is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
            screen
        }

        EffectPerform(state.value, viewModel::pushAction)

        val sideEffects = viewModel.sideEffects
        // Remembered so the collector is rebuilt only when one of its four inputs changes.
        val collector = remember(navigation, scaffold, dialog, authenticationScreen) {
            EffectLambda(navigation, scaffold, dialog, authenticationScreen)
        }
        CollectSideEffects(sideEffects, null, null, null, collector)
    }
}
