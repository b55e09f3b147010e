/*
 * Shows one parent message thread as a Voyager screen. A view model created for parentMessageId
 * supplies state, ParentMessageStateScreen renders it, and user actions go back through
 * pushAction. ParentMessageEffect collects the view model's one-shot events. Only
 * AddFollowForFreeEvent is acted on: it opens the authorization screen as a dialog, and every
 * other event is ignored.
 */
package app.screen4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.banner.BannerOrigin
import app.content2.MessageId
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost
import app.effect.ParentMessageEffect
import app.messageui.ParentMessageStateScreen
import app.navigation.BannerScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.functions.h1_2

class ParentMessageScreen constructor(
    val parentMessageId: MessageId,
) : Screen {

    @Composable
    override fun Content() {
        // The view model is created through its factory with parentMessageId, so it is tied to the
        // message this screen was opened with.
        val viewModel = getViewModel<CommunityMessageViewModel, CommunityMessageViewModel.Factory> { factory ->
            factory.create(parentMessageId)
        }
        val state = viewModel.state.collectAsState()
        val navHostController = LocalNavigator.currentOrThrow
        val dialogController = LocalDialogHost.current
        val screenController = h1_2.n.current
        val authorizationScreenProvider = BannerScreen(BannerOrigin.COMMUNITY)
        // The registered screen for the provider has to be one that can be shown as a dialog
        val authorizationDialogScreen = remember(authorizationScreenProvider) {
            val screen = ScreenRegistry.get(authorizationScreenProvider)
            // If the registry maps the provider to a non-dialog screen, require throws
            // IllegalArgumentException during composition, so the screen fails when first shown
            // rather than when the event arrives.
            require(screen is DialogScreen) {
                "Current provider=[$authorizationScreenProvider] does not support dialogs"
            }
            screen
        }
        ParentMessageStateScreen(
            state = state.value,
            onEvent = viewModel::pushAction,
        )
        // The handler is remembered with the controllers and dialog screen as keys, so
        // ParentMessageEffect gets a new handler only when one of them changes.
        val onEvents: suspend (CommunityMessageViewModel.Event) -> Unit =
            remember(navHostController, screenController, dialogController, authorizationDialogScreen) {
                { event ->
                    when (event) {
                        CommunityMessageViewModel.Event.AddFollowForFreeEvent -> {
                            dialogController.show(authorizationDialogScreen)
                        }

                        else -> Unit
                    }
                }
            }
        ParentMessageEffect(
            effects = viewModel.events,
            onEvent = onEvents,
        )
    }
}
