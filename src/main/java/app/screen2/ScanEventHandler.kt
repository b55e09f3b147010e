package app.screen2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.barcode.camera.OnOpenProductDetails
import app.barcode.camera.OnShowBarcodeNotFoundDialog
import app.barcode.camera.OnOpenImageResult
import app.barcode.camera.OnShowError
import app.navigation5.ErrorBottomSheetDialogScreen
import app.navigation5.ImageResultScreen
import app.camera4.CameraController
import app.dialog.DialogHost
import app.dialog.DialogScreen
import app.navigation5.BarcodeNotFoundDialogScreen
import app.navigation5.ProductScreen
import app.ui5.ScanScreen
import app.ui5.ScanViewModel
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import scancontract.CameraPermissionDenied
import scancontract.CameraPermissionGranted
import scancontract.CloseScreen
import scancontract.GalleryPreviewRequested
import scancontract.OpenGallery
import scancontract.OpenLimits
import scancontract.ResumeRecognition
import scancontract.ScanEvent

/**
 * The scan screen's event handler: closing pops the scanner; the gallery opens its picker once the images may be
 * read (else the permission is asked for, and its answer opens the picker); the camera permission held resumes
 * recognition and looks up the gallery preview, refused it shows the camera permission dialog ([cameraDialogVisible]);
 * a barcode's product opens the product page, a barcode the backend does not know the "barcode not found" dialog,
 * whose either outcome resumes recognition; the used-up free scans open the scan limit's banner (its result comes
 * back to the screen). The other dialogs and screens the scanner resolves (the wait, network and limit dialogs, the
 * result screen) are opened by no event of this version's view model.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun ScanEventHandler(
    dialogHost: DialogHost,
    @Suppress("UNUSED_PARAMETER") waitNetworkDialog: DialogScreen,
    navigator: Navigator,
    @Suppress("UNUSED_PARAMETER") screen: ScanScreen,
    galleryPermission: PermissionState,
    imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    @Suppress("UNUSED_PARAMETER") cameraController: CameraController,
    @Suppress("UNUSED_PARAMETER") limitsDialog: DialogScreen,
    @Suppress("UNUSED_PARAMETER") waitDialog: DialogScreen,
    @Suppress("UNUSED_PARAMETER") resultScreen: Screen,
    bannerScreen: Screen,
    viewModel: ScanViewModel,
    cameraDialogVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
): suspend (ScanEvent) -> Unit = { event ->
    when (event) {
        CloseScreen -> navigator.pop()
        OpenGallery ->
            if (galleryPermission.status.isGranted) imagePicker.launch("image/*") else galleryPermission.launchPermissionRequest()

        CameraPermissionGranted -> {
            viewModel.pushAction(ResumeRecognition)
            viewModel.pushAction(GalleryPreviewRequested)
        }

        CameraPermissionDenied -> cameraDialogVisible.value = true
        OpenLimits -> navigator.push(bannerScreen)
        is OnOpenProductDetails -> navigator.push(ScreenRegistry.get(ProductScreen(event.productId)))
        is OnShowBarcodeNotFoundDialog -> {
            val provider = BarcodeNotFoundDialogScreen(event.barcodeValue, event.barcodeFormat)
            val dialog = ScreenRegistry.get(provider)
            require(dialog is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
            // its "add product" (a signed-in user's) opens the submit page for the barcode.
            dialogHost.show(dialog, { result ->
                if (result == barcodecontract.ContinueClick || result == login.dialog.SignedIn) {
                    navigator.push(ScreenRegistry.get(app.navigation5.SubmitProductScreen(event.barcodeValue, event.barcodeFormat)))
                } else {
                    viewModel.pushAction(ResumeRecognition)
                }
            }, { viewModel.pushAction(ResumeRecognition) })
        }

        // the photo search's results open its result list; a photo it recognized nothing in the
        // recognition error, after which recognition resumes.
        is OnOpenImageResult -> navigator.push(ScreenRegistry.get(ImageResultScreen(event.searchId)))
        // the photo's crop step, which searches the crop.
        is app.barcode.camera.OnOpenCropScreen -> navigator.push(ScreenRegistry.get(app.navigation5.ImageCropScreen(event.imageCropType)))
        is OnShowError -> {
            val provider = ErrorBottomSheetDialogScreen(event.errorDialogType)
            val dialog = ScreenRegistry.get(provider)
            require(dialog is DialogScreen) { "Current provider=[$provider] does not support dialogs" }
            dialogHost.show(dialog, { viewModel.pushAction(ResumeRecognition) }, { viewModel.pushAction(ResumeRecognition) })
        }

        // the manual input opens the scan screen's result screen, the manual search, as the first
        // commit's scanner handler (ScreenEventHandler, scanner mode) pushes it.
        app.barcode.camera.OnOpenManualInput -> navigator.push(resultScreen)
        else -> Unit
    }
}
