/*
 * Runs one of two view-model effects picked by caseId. Case 0 reads data as a SubmitProductResult
 * and either requests the notification permission or records HasAccess and finishes. Any other
 * case rotates the current bitmap by 90 degrees and shows isLoading while it works.
 */
package app.actions4

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.crop.Done
import app.crop.RequestNotificationPermission
import app.model2.HasAccess
import app.model2.NoAccess
import app.submit.SubmitProductResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timber.log.Timber

internal class RotateBitmapEffect(
    private val caseId: Int,
    private val data: Any? = null,
    private val viewModel: ProductCaptureViewModel,
) {
    suspend fun CoroutineScope.invoke() {
        when (caseId) {
            0 -> {
                // Null or non-result data becomes null, which takes the else branch just like a
                // failed submit.
                val result = data as? SubmitProductResult
                Timber.tag("SUBMIT_PRODUCT").d(result.toString())
                if (result == SubmitProductResult.Success) {
                    viewModel.isProductSubmitted.value = true
                    // API 33 and above ask for the notification permission at runtime; lower
                    // levels record HasAccess and finish at once.
                    if (Build.VERSION.SDK_INT >= 33) {
                        viewModel.pushAction(action = RequestNotificationPermission)
                    } else {
                        viewModel.submitProductInteractor.updateAccess(HasAccess)
                        viewModel.pushAction(action = Done)
                    }
                } else {
                    viewModel.submitProductInteractor.updateAccess(HasAccess)
                    viewModel.pushAction(action = Done)
                }
            }

            else -> {
                viewModel.updateState { it.copy(isLoading = true) }
                val bitmap = viewModel.state.value.bitmap?.asAndroidBitmap()
                if (bitmap != null && !bitmap.isRecycled) {
                    val rotationAngle: Float = 90F
                    val matrix = Matrix().apply {
                        postRotate(rotationAngle)
                    }
                    // With filtering on, this returns a new bitmap with width and height swapped,
                    // so 800x600 becomes 600x800; an OutOfMemoryError leaves rotated null and
                    // keeps the old bitmap shown.
                    val rotated = try {
                        Bitmap.createBitmap(
                            bitmap,
                            0, 0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    } catch (e: OutOfMemoryError) {
                        Timber.tag("").e(e)
                        null
                    }
                    // The old bitmap is recycled only after the state holds the rotated one, and a
                    // cancelled coroutine skips both steps so the displayed bitmap is never
                    // recycled.
                    if (rotated != null && isActive) {
                        viewModel.updateState { it.copy(bitmap = rotated.asImageBitmap()) }
                        bitmap.recycle()
                    }
                }
                // Keeps isLoading set for 100 ms more, and it is cleared even when no rotation
                // happened.
                delay(100L)
                viewModel.updateState { it.copy(isLoading = false) }
            }
        }
    }
}
