/*
 * Turns view-model effects into navigation, dialog, permission and keyboard actions for two
 * screens, picked by the variant that each public constructor fixes. The first constructor puts
 * the camera permission state, product view model, error dialog and camera-dialog flag into the
 * untyped control, target, secondary and holder slots. The second puts the keyboard controller,
 * focus manager, dialog navigator and category view model into the same slots. invoke reads the
 * variant, casts the effect to that screen's effect type and casts each slot back to what its
 * constructor stored. As a suspend (CoroutineScope, Any?) function, an instance can be passed
 * straight to an effect collector.
 */
package app.ingredient.state

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.callbacks.NavigatorAction
import app.destination.Destination
import app.di.ScreenModule
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.dialog.callbacks.RatingDialogResultAction
import app.navigation5.CameraAccessDeniedDialogState
import app.navigation5.CategoryScreen
import app.navigation.ProductDetailsScreen
import app.navigation5.ProductRatingUpdateDialogScreen
import app.navigation.SubmitCategoryDialogScreen
import app.registry.Navigator
import app.submitcategory.effects.HideKeyboard
import app.submitcategory.effects.NavigateBack
import app.submitcategory.effects.OpenCategory
import app.submitcategory.effects.OpenNextScreen
import app.submitcategory.effects.ShowCategoryDialog
import app.submitcategory.effects.ShowConfirmDialog
import app.submitcategory.effects.SubmitCategoryEffect
import app.viewmodel.CategoryDialogResultAction
import app.coroutines4.SubmitProductCategoryViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import kotlinx.coroutines.CoroutineScope
import productHistory.CameraPermissionDenied
import productHistory.HistoryEffect
import productHistory.OpenProductDetails
import productHistory.OpenScanner
import productHistory.RequestPermissionEffect
import productHistory.ShowErrorBottomSheet
import productHistory.ShowProductAnalyzingDialog
import productHistory.ShowProductRatingUpdateDialog
import productHistory.ToggleCameraDialog

/**
 * Effect handler; variant 0 serves the history tab, variant 1 the category submission screen.
 */
@OptIn(ExperimentalPermissionsApi::class)
class HistoryActionHandler private constructor(
    private val variant: Int,
    private val navigator: Navigator,
    private val screen: Destination,
    private val dialogHost: DialogHost,
    private val dialog: ContentSpec,
    private val control: Any?,
    private val target: Any,
    private val secondary: Any,
    private val holder: Any,
) : suspend (CoroutineScope, Any?) -> Unit {

    /**
     * Used by HistoryTabScreen; fixes variant 0, so invoke treats every effect as a HistoryEffect.
     */
    constructor(
        permissionState: PermissionState,
        navigator: Navigator,
        scannerScreen: Destination,
        viewModel: ProductViewModel,
        dialogHost: DialogHost,
        analyzingDialog: ContentSpec,
        errorDialog: ContentSpec,
        cameraDialogVisible: MutableState<Boolean>,
    ) : this(
        0,
        navigator,
        scannerScreen,
        dialogHost,
        analyzingDialog,
        permissionState,
        viewModel,
        errorDialog,
        cameraDialogVisible,
    )

    /**
     * Fixes variant 1; the keyboard controller may be null, and then HideKeyboard only clears
     * focus.
     */
    constructor(
        navigator: Navigator,
        dialogHost: DialogHost,
        dialog: ContentSpec,
        keyboardController: SoftwareKeyboardController?,
        focusManager: FocusManager,
        screen: Destination,
        dialogNavigator: Navigator,
        viewModel: SubmitProductCategoryViewModel,
    ) : this(
        1,
        navigator,
        screen,
        dialogHost,
        dialog,
        keyboardController,
        focusManager,
        dialogNavigator,
        viewModel,
    )

    /**
     * Any variant other than 0 takes the category branch. An effect of the other screen's type is
     * not ignored: it fails its cast with ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope, effect: Any?) {
        when (variant) {
            0 -> {
                val viewModel = target as ProductViewModel
                when (val action = effect as HistoryEffect) {
                    OpenScanner -> {
                        // Granted navigates to the scanner destination at once; any Denied status,
                        // with or without a rationale, is sent to the view model as
                        // CameraPermissionDenied instead of navigating.
                        when ((control as PermissionState).status) {
                            PermissionStatus.Granted -> navigator.navigate(screen)
                            is PermissionStatus.Denied -> viewModel.pushAction(CameraPermissionDenied)
                        }
                    }

                    ToggleCameraDialog -> {
                        @Suppress("UNCHECKED_CAST")
                        val visible = holder as MutableState<Boolean>
                        // Flips the flag that HistoryTabScreen passes to CameraPermissionDialog,
                        // so one effect both opens and closes it: false becomes true and true
                        // becomes false.
                        visible.value = !visible.value
                    }

                    // Shows the analyzing dialog spec that the screen resolved once and passed in
                    // as dialog.
                    ShowProductAnalyzingDialog -> dialogHost.show(dialog)

                    // refused for good: the settings dialog.
                    RequestPermissionEffect -> dialogHost.show(ScreenModule.fromAction(CameraAccessDeniedDialogState.instance) as ContentSpec)

                    // secondary holds the error sheet spec that the screen resolved with
                    // ErrorDialogType.Default.
                    ShowErrorBottomSheet -> dialogHost.show(secondary as ContentSpec)

                    is ShowProductRatingUpdateDialog -> {
                        val provider = ProductRatingUpdateDialogScreen(action.id)
                        // The provider carries the product id, so its spec is resolved per effect
                        // here rather than remembered by the screen.
                        val spec = ScreenModule.fromAction(provider)
                        // DialogHost can show only a ContentSpec; any other resolved screen throws
                        // IllegalArgumentException naming the provider.
                        if (spec !is ContentSpec) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        // The dialog's result goes to a RatingDialogResultAction bound to the same
                        // view model.
                        dialogHost.show(spec, onResult = RatingDialogResultAction(viewModel, 13))
                    }

                    is OpenProductDetails -> {
                        // Details are a full destination, so the resolved screen is navigated to
                        // without the ContentSpec check that dialogs get.
                        navigator.navigate(ScreenModule.fromAction(ProductDetailsScreen(action.id)))
                    }
                }
            }
            else -> {
                when (val action = effect as SubmitCategoryEffect) {
                    // Pops the main navigator's back stack.
                    NavigateBack -> navigator.pop()

                    ShowConfirmDialog -> {
                        // The confirm callback is bound to the dialog navigator held in secondary,
                        // not to the main navigator.
                        dialogHost.show(dialog, onConfirm = NavigatorAction(secondary as Navigator, 3))
                    }

                    // Hiding the keyboard is skipped when no controller is present, but focus is
                    // cleared in every case.
                    HideKeyboard -> {
                        (control as SoftwareKeyboardController?)?.hide()
                        (target as FocusManager).clearFocus()
                    }

                    // Goes to the destination given as screen to the second constructor.
                    OpenNextScreen -> navigator.navigate(screen)

                    is OpenCategory -> {
                        // Both the id and the name from the effect go into the category
                        // destination.
                        navigator.navigate(ScreenModule.fromAction(CategoryScreen(action.id, action.name)))
                    }

                    is ShowCategoryDialog -> {
                        val provider = SubmitCategoryDialogScreen(action.id)
                        val spec = ScreenModule.fromAction(provider)
                        // Same rule as the rating dialog: a provider that does not resolve to a
                        // ContentSpec throws.
                        if (spec !is ContentSpec) {
                            throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                        }
                        // The result is routed to the category view model stored in holder.
                        dialogHost.show(
                            spec,
                            onResult = CategoryDialogResultAction(holder as SubmitProductCategoryViewModel, 1),
                        )
                    }
                }
            }
        }
    }
}
