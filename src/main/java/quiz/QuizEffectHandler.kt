package quiz

import app.dialog.DialogHost
import app.dialog.ContentSpec
import app.navigation5.ErrorBottomSheetDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlin.coroutines.Continuation

/**
 * The quiz screens' effect handler: the quiz kind (1) of app.community.EffectHandler, whose other kinds belong to
 * other screens and are not in the build. Close pops the quiz, OpenScreen puts [nextScreen] in its place, ShowError
 * shows the error sheet of its dialog type on [dialogHost]. Handling never suspends.
 */
class QuizEffectHandler(
    private val navigator: Navigator,
    private val nextScreen: Screen,
    private val dialogHost: DialogHost,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : (Any?, Any?, Continuation<Any?>) -> Any? {

    override fun invoke(scope: Any?, event: Any?, continuation: Continuation<Any?>): Any? {
        when (val effect = event as app.quiz.QuizHolder) {
            is Close -> navigator.pop()
            is OpenScreen -> navigator.replace(nextScreen)
            is ShowError -> {
                val provider = ErrorBottomSheetDialogScreen(effect.dialogType)
                val dialog = ScreenRegistry.get(provider)
                require(dialog is ContentSpec) { "Current provider=[$provider] does not support dialogs" }
                dialogHost.show(dialog)
            }
            else -> Unit
        }
        return Unit
    }
}
