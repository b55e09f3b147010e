package app.navigation

import androidx.compose.ui.platform.SoftwareKeyboardController
import app.actions5.NavigateBack
import app.actions5.OnErrorWhileSend
import app.actions5.OpenThread
import app.actions5.ShowError
import app.dialog.DialogHost
import app.navigation5.CommunityThreadScreen
import app.navigation5.ErrorBottomSheetDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

/**
 * The question discussion's effect handler as its screen builds it: back pops the discussion, a reply tap
 * opens the message's thread (the screen registered for CommunityThreadScreen), a failed send or another error
 * closes the keyboard and shows the error sheet. [authorization] is the sign-in dialog the screen resolved; this
 * version's discussion view model sends no effect that opens it.
 */
@Suppress("UNUSED_PARAMETER")
fun EffectLambda(
    navigator: Navigator,
    keyboard: SoftwareKeyboardController?,
    dialogHost: DialogHost,
    authorization: Screen,
): suspend (Any) -> Unit = { effect ->
    when (effect) {
        NavigateBack -> navigator.pop()
        is OpenThread -> navigator.push(ScreenRegistry.get(CommunityThreadScreen(effect.parentMessageId)))
        is OnErrorWhileSend -> {
            keyboard?.hide()
            dialogHost.showError(effect.error)
        }
        is ShowError -> {
            keyboard?.hide()
            val screen = ScreenRegistry.get(ErrorBottomSheetDialogScreen(effect.errorDialogType))
            require(screen is app.dialog.DialogScreen) { "Current provider=[$effect] does not support dialogs" }
            dialogHost.show(screen)
        }
        else -> Unit
    }
}
