package common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.permission.CameraPermissionDialogButton
import app.permission.PermissionDialogLambda
import cafe.adriel.voyager.core.screen.Screen

/** Helpers of the compiled-form screens (the tab host): the screen key and the camera permission dialog. */
object ScreenHelpers {
    /** Voyager's default key of [screen] (its class's qualified name). */
    @JvmStatic
    fun screenKey(screen: Screen): String = a20.screenKey(screen)

    private val cameraPermissionDialog: @Composable (Boolean, () -> Unit, () -> Unit, () -> Unit) -> Unit =
        { show, onRequest, onDismiss, onCancel -> CameraPermissionDialog(show, onRequest, onDismiss, onCancel) }

    /**
     * The camera permission rationale: shown while [show] is true, with the permission's title and
     * description; its confirm button runs [onRequest], its cancel button [onCancel], dismissing it [onDismiss].
     */
    @JvmStatic
    fun CameraPermissionDialog(
        show: Boolean,
        onRequest: Function0<Unit>,
        onDismiss: Function0<Unit>,
        onCancel: Function0<Unit>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        x1.cast<Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>>(cameraPermissionDialog)(
            show, onRequest, onDismiss, onCancel, composer, 0,
        )
    }

    @Composable
    private fun CameraPermissionDialog(show: Boolean, onRequest: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
        if (!show) return
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onRequest, content = label(0)) },
            dismissButton = { TextButton(onClick = onCancel, content = label(1)) },
            title = x1.cast<@Composable () -> Unit>(x1.ComposableBlock(PermissionDialogLambda.titleLambda, false, 563300324)),
            text = x1.cast<@Composable () -> Unit>(x1.ComposableBlock(PermissionDialogLambda.descriptionLambda, false, 136030595)),
        )
    }

    /** The confirm (0) or cancel (1) button label, the compiled-form label content of the dialog's buttons. */
    private fun label(variant: Int): @Composable RowScope.() -> Unit =
        x1.cast(x1.ComposerAdapter.adapt(CameraPermissionDialogButton(variant)))
}
