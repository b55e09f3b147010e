package app.actions4

import app.crop.ForwardedEvent
import app.crop.NavigateBack
import app.crop.OpenCamera
import app.crop.OpenImageResult
import app.crop.OpenPaywall
import app.crop.ShowCropError
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.navigation5.ImageResultScreen
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The image crop screen's events: the forward step and closing pop the crop screen (the submit flow's
 * step beneath goes on with the kept photo); the photo search's results replace it with their list; a further photo
 * replaces it with the submit flow's camera; the error dialog closes it once it is closed; the paywall opens over it.
 * The submitted product closes the flow and shows the submit dialog (the analysing sheet). No event of this version
 * opens the no-connection dialog or asks for the notification permission.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun handleImageCropEvent(
    event: ForwardedEvent,
    navigator: Navigator,
    rootNavigator: Navigator,
    dialogNavigator: DialogHost,
    submitDialog: ContentSpec,
    imageCropScreen: Screen,
    errorDialog: ContentSpec,
    @Suppress("UNUSED_PARAMETER") connectionDialog: ContentSpec,
    viewModel: ProductCaptureViewModel,
    paywallScreen: Screen,
    @Suppress("UNUSED_PARAMETER") notificationPermission: PermissionState,
) {
    when (event) {
        ForwardedEvent, NavigateBack -> navigator.pop()
        is OpenImageResult -> navigator.replace(ScreenRegistry.get(ImageResultScreen(event.searchId)))
        OpenCamera -> navigator.replace(imageCropScreen)
        OpenPaywall -> navigator.push(paywallScreen)
        // the submitted product: the flow's screens close, back to what opened the submit page, and
        // the analysing sheet shows.
        app.crop.ProductSubmitted -> {
            rootNavigator.popUntil { it is navigation.SubmitProductScreen }
            rootNavigator.pop()
            dialogNavigator.show(submitDialog)
        }
        ShowCropError -> dialogNavigator.show(errorDialog, { viewModel.onBackClick() }, { viewModel.onBackClick() })
        else -> Unit
    }
}
