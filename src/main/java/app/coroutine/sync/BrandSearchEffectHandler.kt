/*
 * Two effect dispatchers turn one-shot effects from the review flow and the product flow into
 * navigation, dialog, keyboard and state changes, branching on the effect's type. Neither keeps
 * state of its own. Each changes only what the caller passes in: the navigator stack, the
 * ScaffoldHost dialogs, the keyboard and focus, and the rating state. Dialog effects look up a key
 * in ScreenRegistry and require the result to be a DialogScreen before showing it. Product screens
 * and the gallery are resolved through the registry and pushed onto the navigator.
 */
package app.coroutine.sync

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.functions.DialogScreen
import app.functions.ScaffoldHost
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ExitDialogScreen
import app.navigation5.GalleryScreen
import app.navigation5.ProductScreen
import app.navigation5.ResultScreen
import app.review3.HideKeyboard as ReviewHideKeyboard
import app.review3.PopWithResult
import product2.ProductLink
import app.review3.ReviewEffect
import app.review3.ShowAlertDialog
import app.review3.ShowError as ReviewShowError
import app.review3.ShowExitDialog
import app.review3.UpdateRating
import app.ui.base.HideKeyboard
import app.ui.base.NavigateBack
import app.ui.base.OpenGallery
import app.ui.base.OpenNextScreen
import app.ui.base.OpenProduct
import app.ui.base.ProductEffect
import app.ui.base.ShowError
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import navargs.ProductArgs
import review.ReviewViewModel
import timber.log.Timber

/**
 * PopWithResult calls onResult before pop. With a stack [A, B, C], C is current, B at index 1
 * receives the result, and then C is popped.
 */
fun handleReviewEffect(
    navigator: Navigator,
    dialogManager: ScaffoldHost,
    keyboardController: SoftwareKeyboardController?,
    alertDialog: DialogScreen,
    ratingState: MutableState<Int>,
    viewModel: ReviewViewModel,
    event: ReviewEffect
) {
    when (event) {
        is PopWithResult -> {
            val result = event.result
            // The screen right below the current one receives the result
            var previous: ResultScreen? = null
            // With exactly two items, index 0 equals size - 2, so both branches read the same
            // slot. With 0 or 1 item, previous stays null, the result goes nowhere and pop still
            // runs.
            if (navigator.items.size == 2) {
                val screen = navigator.items[0]
                if (screen is ResultScreen) {
                    previous = screen
                }
            } else if (navigator.items.size >= 3) {
                val screen = navigator.items[navigator.items.size - 2]
                if (screen is ResultScreen) {
                    previous = screen
                }
            }
            // Logs the receiving screen, which prints "null" when nothing below is a ResultScreen.
            Timber.tag("qa_NAVIGATOR").d(previous.toString())
            previous?.onResult(result)
            navigator.pop()
        }

        is ReviewShowError -> {
            val dialogScreen = ErrorBottomSheetDialogScreen(event.errorDialogType)
            val screen = ScreenRegistry.get(dialogScreen)
            // require throws IllegalArgumentException when the registry maps the key to a
            // non-dialog screen, so nothing is shown.
            require(screen is DialogScreen) { "Current provider=[$dialogScreen] does not support dialogs" }
            dialogManager.show(screen)
        }

        is ProductLink -> navigator.push(ScreenRegistry.get(ProductScreen(ProductArgs(event.productId))))

        // keyboardController is nullable. When it is null the hide is skipped and nothing else
        // happens.
        ReviewHideKeyboard -> keyboardController?.hide()

        // The caller's alertDialog is shown without a result callback.
        ShowAlertDialog -> dialogManager.show(alertDialog)

        is UpdateRating -> ratingState.value = event.rating

        ShowExitDialog -> {
            val dialogScreen = ExitDialogScreen
            val screen = ScreenRegistry.get(dialogScreen)
            if (screen !is DialogScreen) {
                throw IllegalArgumentException("Current provider=[" + dialogScreen + "] does not support dialogs")
            }
            // Any result from the exit dialog calls viewModel.onExitConfirmed. The result value
            // itself is not passed on.
            dialogManager.show(screen, onResult = { viewModel.onExitConfirmed() })
        }
    }
}

/**
 * Same dispatch pattern for product effects. The caller supplies the screen for OpenNextScreen and
 * the handler for error-dialog results.
 */
fun handleProductEffect(
    navigator: Navigator,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    dialogManager: ScaffoldHost,
    nextScreen: Screen,
    onErrorResult: (Any?) -> Unit,
    event: ProductEffect
) {
    when (event) {
        NavigateBack -> navigator.pop()

        HideKeyboard -> {
            keyboardController?.hide()
            // Clearing focus as well removes focus from the focused field, not only the visible
            // keyboard.
            focusManager.clearFocus()
        }

        is OpenProduct -> navigator.push(ScreenRegistry.get(ProductScreen(ProductArgs(event.productId))))

        is ShowError -> {
            val dialogScreen = ErrorBottomSheetDialogScreen(event.errorDialogType)
            val screen = ScreenRegistry.get(dialogScreen)
            require(screen is DialogScreen) { "Current provider=[$dialogScreen] does not support dialogs" }
            // The error dialog's result is passed unchanged to onErrorResult.
            dialogManager.show(screen, onResult = { result -> onErrorResult(result) })
        }

        is OpenGallery -> navigator.push(ScreenRegistry.get(GalleryScreen(event.imageUrl)))

        // The same nextScreen instance is pushed every time this effect arrives.
        OpenNextScreen -> navigator.push(nextScreen)
    }
}
