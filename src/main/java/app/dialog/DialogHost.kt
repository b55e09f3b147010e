package app.dialog

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.error.NetworkException
import app.navigation5.ErrorBottomSheetDialogScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.NavigationController
import navigation.navigateTo
import navigation.saveableContent
import product2.ErrorDialogType

/**
 * Manages the dialogs shown in a bottom sheet: shows them, navigates between them, delivers results and closes them.
 */
@OptIn(ExperimentalMaterial3Api::class)
public class DialogHost(
        private val navigator: NavigationController,
        public val sheetState: SheetState,
        private val coroutineScope: CoroutineScope,
        private val visibilityListener: StateAdapter,
) {
  /**
   * Navigation runs on coroutineScope, so it happens after this call returns, not inside it.
   */
  public fun navigateTo(dialogScreen: ContentSpec) {
    coroutineScope.launch {
      navigator.navigateTo(dialogScreen)
    }
  }

  public fun close() {
    coroutineScope.launch {
      // Hide first, then clear visibility. confirmValueChange approves changes only while
      // visibility is true, so clearing it first would block the hide.
      sheetState.hide()
      visibilityListener(false)
    }
  }

  /**
   * Shows [dialogScreen] in place of the dialog being shown: the sheet stays open and keeps its
   * result and cancel handlers.
   */
  public fun replace(dialogScreen: ContentSpec) {
    coroutineScope.launch {
      currentScreen = dialogScreen
      navigator.navigateTo(dialogScreen)
    }
  }

  /** The dialog dismisses itself (its own button): the dismiss and cancel handlers run, then the sheet closes. */
  public fun dismiss() {
    onDismiss?.invoke()
    onCancel?.invoke()
    close()
  }

  /** Closes the sheet when [dialogScreen] is the dialog being shown; [scope] runs the hide. */
  public fun close(dialogScreen: ContentSpec, scope: CoroutineScope) {
    if (currentScreen?.key != dialogScreen.key) return
    scope.launch {
      sheetState.hide()
      visibilityListener(false)
    }
  }

  /** The screen content to be displayed in the dialog. This is set when the dialog is shown. */
  // a state, so that the sheet shows a dialog shown or replaced while it is open (the submit flow's sign-in; the rating-update dialog).
  public var currentScreen: ContentSpec? by androidx.compose.runtime.mutableStateOf<ContentSpec?>(null)

  /** Renders [content] with the saved state of the current dialog screen. */
  @Composable
  public fun content(content: @Composable () -> Unit) {
    navigator.saveableContent("currentDialogScreen", content = content)
  }

  /** A callback that is invoked when a result is sent from the dialog. */
  public var onResult: ((Any) -> Unit)? = null

  /** A callback that is invoked when the dialog is cancelled. */
  public var onCancel: (() -> Unit)? = null

  /** A callback that is invoked when the dialog dismisses itself ([dismiss]); back and the sheet's close don't run it. */
  public var onDismiss: (() -> Unit)? = null

  /** Sends a result from the dialog. */
  public fun sendResult(result: Any) {
    // The callback runs later on coroutineScope and is read at that moment, so a handler set
    // before then receives the result.
    coroutineScope.launch {
      onResult?.invoke(result)
    }
  }

  /** Shows [dialogScreen] with no result or cancel handler (the same as [show]). */
  public fun open(dialogScreen: ContentSpec) {
    show(dialogScreen)
  }

  /**
   * Shows the error sheet for [throwable]: the network sheet for a [NetworkException], the default one for
   * anything else.
   */
  public fun showError(throwable: Throwable) {
    val provider = ErrorBottomSheetDialogScreen(
      if (throwable is NetworkException) ErrorDialogType.Network else ErrorDialogType.Default
    )
    val screen = ScreenRegistry.get(provider)
    require(screen is ContentSpec) { "Current provider=[$provider] does not support dialogs" }
    show(screen)
  }

  /** Hands an event of the dialog's view model to whoever opened the dialog, as its result. */
  public fun handle(event: Any) {
    sendResult(event)
  }

  /** Same as [handle] (the dialog navigator's name for it), except that [DialogEvent.Close] closes the dialog. */
  public fun onEvent(event: Any) {
    // a dialog's request to close (DialogEvent.Close) closes it.
    if (event == DialogEvent.Close) close() else sendResult(event)
  }

  /** Closes the dialog and hands [result] to whoever opened it. */
  public fun popWithResult(result: Any) {
    sendResult(result)
    close()
  }

  /** Closes the dialog without a result. */
  public fun goBack() {
    close()
  }

  /** Shows a dialog with a given content spec and optional result/cancel handlers. */
  public fun show(dialogScreen: ContentSpec, onResult: ((Any) -> Unit)? = null, onCancel: (() -> Unit)? = null, onDismiss: (() -> Unit)? = null) {
    coroutineScope.launch {
      // Visibility must be true before sheetState.show(), because confirmValueChange reads it and
      // would otherwise refuse the change.
      visibilityListener(true)
      currentScreen = dialogScreen
      // the dialog's navigator shows it too, so each dialog has its own screen state and models.
      navigator.navigateTo(dialogScreen)
      this@DialogHost.onResult = onResult
      this@DialogHost.onCancel = onCancel
      this@DialogHost.onDismiss = onDismiss
      sheetState.show()
    }
  }
}
