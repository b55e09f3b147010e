/*
 * Runs one of four view-model side effects picked by caseId: leaving for cropping, closing the
 * submit dialog, starting the camera, or disabling the submit interactor. The invoke extension
 * needs a CoroutineScope receiver, yet the last case launches its work in the interactor's own
 * scope instead.
 */
package app.actions4

import app.crop.CropEvent
import app.crop.Done
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ImageCropPermissionEffect(
    private val caseId: Int,
    private val viewModel: ProductCaptureViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        when (caseId) {
            0 -> {
                if (viewModel.imageCropType is product2.NamedModel) {
                    viewModel.submitProductInteractor.stopCamera()
                }
                viewModel.pushAction(action = CropEvent)
            }

            // Acts only while the dialog is shown, so a repeated call with case 1 does nothing.
            1 -> if (viewModel.submitProductDialogState.value) {
                viewModel.submitProductDialogState.value = false
                if (viewModel.notificationInteractor.state == app.model2.NoAccess) {
                    viewModel.notificationInteractor.request()
                }
                viewModel.pushAction(action = Done)
            }

            2 -> viewModel.submitProductInteractor.startCamera()

            else -> {
                val interactor = viewModel.submitProductInteractor
                interactor.scope.launch { interactor.setEnabled(false) }
            }
        }
    }
}
