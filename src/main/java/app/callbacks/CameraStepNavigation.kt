package app.callbacks

import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.viewmodel.EventSink
import app.viewmodel.sendAnswer
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator

// the navigation calls of the camera step's event handler (CameraEventHandler).

/** Back one screen. */
internal fun Navigator.navigateBack() = pop()

/** Opens [screen] over this navigator's current one. */
internal fun Navigator.navigate(screen: Screen) = push(screen)

/** Shows [dialog]: its result goes to [onResult], its dismissal to [onCancel]. */
internal fun DialogHost.navigateWithCallbacks(dialog: ContentSpec, onResult: (Any) -> Unit, onCancel: () -> Unit) =
    show(dialog, onResult, onCancel)

/** Hands [action] to the flow's view model, whatever its action type. */
internal fun EventSink<*, *, *>.send(action: Any?) = sendAnswer(action)

/**
 * The preview's aspect ratio (CameraX's AspectRatio) for a [width] x [height] view, the rule of the first commit's
 * FeatureChecker.getAspectRatio (features/, out of the build): below 4:3 or nearer it (ties too) 4:3, else 16:9.
 */
internal fun previewAspectRatio(width: Int, height: Int): Int {
    val ratio = height.toDouble() / width
    return when {
        ratio < 4.0 / 3 -> androidx.camera.core.AspectRatio.RATIO_4_3
        ratio > 16.0 / 9 -> androidx.camera.core.AspectRatio.RATIO_16_9
        Math.abs(ratio - 4.0 / 3) <= Math.abs(ratio - 16.0 / 9) -> androidx.camera.core.AspectRatio.RATIO_4_3
        else -> androidx.camera.core.AspectRatio.RATIO_16_9
    }
}
