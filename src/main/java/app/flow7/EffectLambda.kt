package app.flow7

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import contract.NameSaved
import contract.OpenAvatarSelection
import contract.UiEvent

/** The name-and-avatar screen's effect handler: opens the avatar choice; once the name is saved, hides the keyboard and clears the focus. */
class EffectLambda(
    private val navigator: Navigator,
    private val avatarScreen: Screen,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
) : (UiEvent) -> Unit {
    override fun invoke(effect: UiEvent) {
        when (effect) {
            OpenAvatarSelection -> navigator.push(avatarScreen)
            NameSaved -> {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }
}
