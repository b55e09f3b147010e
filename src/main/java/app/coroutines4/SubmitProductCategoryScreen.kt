/*
 * Shows the category step: it gets a view model from the route name and screen argument, renders
 * its state, and forwards every UI action and system back press to pushAction. One-shot events
 * from the view model drive navigation. Going back pops the local navigator, opening the camera
 * pushes onto the root navigator, and any other event shows a dialog screen looked up in the
 * registry.
 */
package app.coroutines4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.camera.CameraScanMode
import app.dialog.DialogScreen
import app.dialog.LocalDialogHost
import app.events.CollectEvents
import app.ingredient.state.BackClick
import app.ingredient.state.NavigateBack
import app.ingredient.state.OpenCamera
import app.navigation.rootNavigator
import app.navigation5.SubmitProductCameraScreen
import app.navigation5.SubmitProductCategoryDialog
import app.submitcategory.SubmitProductCategoryContent
import app.util5.AppUtils
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.registry.rememberScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class SubmitProductCategoryScreen(
    val routeName: String,
    val screenArg: String
) : Screen {
    override val key: String = AppUtils.createScreenId(this)

    @Composable
    override fun Content() {
        // The factory receives the route name first and the screen argument second.
        val viewModel = getViewModel<SubmitProductCategoryViewModel, SubmitProductCategoryViewModelFactory> { factory ->
            factory.create(routeName, screenArg)
        }
        val state by viewModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val rootNavigator = rootNavigator(LocalNavigator.currentOrThrow)
        val dialogHost = LocalDialogHost.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // Resolves the registered dialog screen; the provider must map to a dialog
        val categoryDialog = remember(SubmitProductCategoryDialog) {
            val screen = ScreenRegistry.get(SubmitProductCategoryDialog)
            // If the registry maps the provider to a screen that is not a DialogScreen, require
            // throws IllegalArgumentException during composition.
            require(screen is DialogScreen) {
                "Current provider=[$SubmitProductCategoryDialog] does not support dialogs"
            }
            screen
        }
        val cameraScreen = rememberScreen(SubmitProductCameraScreen(CameraScanMode))

        SubmitProductCategoryContent(state, viewModel::pushAction)

        // Every system back press becomes BackClick, so popping happens only when the view model
        // answers with NavigateBack.
        BackHandler(enabled = true) {
            viewModel.pushAction(BackClick)
        }

        CollectEvents(viewModel.events) { event ->
            when (event) {
                NavigateBack -> navigator.pop()
                OpenCamera -> {
                    // The keyboard is hidden and focus cleared before the push so the search field
                    // does not keep the keyboard open above the camera. The controller itself may
                    // be null.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    // The camera goes on the root navigator, while NavigateBack pops only the
                    // local one.
                    rootNavigator.push(cameraScreen)
                }
                else -> dialogHost.show(categoryDialog)
            }
        }
    }
}
