/*
 * A singleton tab screen that wires SkinHelperViewModel to the UI. Content collects the view-model
 * state and routes intents through ActionDispatcher. It also runs ActionEffect for every action
 * the view model emits. Results from other screens arrive through onResult and are kept in two
 * MutableState fields; Content reacts to them with LaunchedEffects. This means a result stored
 * while the tab is not composed is picked up on its next composition. Because this is an object,
 * those pending values are shared by every composition of the tab.
 */
package app.skinhelper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.LocalDialogHost
import dispatch.ActionDispatcher
import app.navigation5.ScreenObserver
import app.navigation.rootNavigator
import app.productui.rememberProductRequestSource
import app.questionnaire.QuestionnaireSource
import app.screens.MainTabScreen
import app.screens.ScreenResult
import app.screens.ScreenResultListener
import app.screens.SkinCareQuestionnaireScreen
import app.skinhelper3.BannerResult
import app.skinhelper3.SkinHelperHistoryScreenResult
import app.tabs.ActionKey
import app.tabs.AppTab
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.tab.TabOptions
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import timber.log.Timber

object SkinHelperTabScreen : AppTab, ScreenResultListener {

    private val type = ActionKey.SKIN_HELPER

    /**
     * Unlike the banner, this is not cleared after Content handles it. The effect keyed on it
     * restarts only when a different id is stored.
     */
    private val pendingConversationId: MutableState<Long?> =
        mutableStateOf(null)

    private val pendingBannerResult: MutableState<BannerResult?> =
        mutableStateOf(null)

    override fun getType(): ActionKey = type

    /**
     * The getter is composable because stringResource needs a composition; index 1u fixes the
     * tab's position.
     */
    override val options: TabOptions
        @Composable
        get() = TabOptions(
            index = 1u,
            title = stringResource(R.string.skin_helper_toolbar_title),
        )

    @Composable
    override fun Content() {
        val viewModel = getViewModel<SkinHelperViewModel>()
        val screenState by viewModel.state.collectAsStateWithLifecycle()

        // ActionEffect pushes onto the navigator returned here rather than onto the tab's own
        // LocalNavigator.
        val navigator = LocalNavigator.currentOrThrow.rootNavigator()

        val dialogHost = LocalDialogHost.current

        // rememberScreen resolves the provider through ScreenRegistry and remembers the result, so
        // ActionEffect gets the same screen instances across recompositions.
        val homeScreenContent = rememberScreen(MainTabScreen)
        val skinCareQuestionnaireScreen =
            rememberScreen(SkinCareQuestionnaireScreen(QuestionnaireSource.SKIN_HELPER))
        val stateHolder = rememberProductRequestSource()

        ActionDispatcher(state = screenState, dispatcher = stateHolder, onIntent = viewModel::pushAction)

        ScreenObserver(viewModel.actions, null, null, null) { action ->
            ActionEffect(
                dialogHost = dialogHost,
                navigator = navigator,
                homeScreenContent = homeScreenContent,
                skinCareQuestionnaireScreen = skinCareQuestionnaireScreen,
                stateHolder = stateHolder,
                viewModel = viewModel,
                action = action,
            )
        }

        val conversationId = pendingConversationId.value
        // This runs on first composition and whenever a new id is stored. onConversationResult
        // takes no argument, so the id is not passed on here.
        LaunchedEffect(conversationId) {
            onConversationResult()
        }

        val pendingBanner = pendingBannerResult.value
        // This also runs on first composition, passing null when no banner is pending. The value
        // is cleared once delivered, so a new composition does not deliver the same banner again.
        LaunchedEffect(pendingBanner) {
            // This reads the field again instead of using the captured pendingBanner; both hold
            // the same value unless onResult wrote in between.
            viewModel.onBannerResult(pendingBannerResult.value)
            if (pendingBanner != null) pendingBannerResult.value = null
        }
    }

    /**
     * Writing these MutableState fields makes Content recompose and restart the matching effect;
     * result types other than the two handled here are only logged.
     */
    override fun onResult(result: ScreenResult) {
        Timber.tag("SKIN_HELPER").d(result.toString())

        when (result) {
            is SkinHelperHistoryScreenResult -> {
                pendingConversationId.value = result.conversationId
            }

            is BannerResult -> {
                pendingBannerResult.value = result
            }
        }
    }

    /**
     * Equality depends only on type and the hash is constant, so every reference to this tab
     * counts as the same screen.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SkinHelperTabScreen
    }

    override fun hashCode(): Int = 11578548

    override fun toString(): String = "SkinHelperTabScreen"

}
