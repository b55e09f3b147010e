// Shared UI helpers of the app, called as UiUtilsKt.x from compiled-form Java and Kotlin code alike.
package app.ui.compose2

import layout.CustomLayout

object UiUtilsKt {
    /** A static composition local whose default comes from [defaultFactory]. */
    @JvmStatic
    fun createCustomLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

    @JvmStatic
    fun createLocal(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

    @JvmStatic
    fun createLayout(defaultFactory: Function0<*>): CustomLayout = CustomLayout(defaultFactory)

    // the confirm dialog and its buttons in compiled form (the camera-permission dialogs,
    // app/permission): each calls the real Material 3 composable with the caller's composer.

    /**
     * A text button (Material 3 TextButton) in compiled form: [onClick] and the compiled content lambda [content]
     * (RowScope, composer, changed); the modifier, enabled state and styling are left at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ActionButton(
        onClick: Function0<Unit>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: Any?, colors: Any?,
        elevation: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) {
        val row = x1.cast<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit>(
            x1.ComposerAdapter.adapt(content),
        )
        x1.cast<Function4<Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>>(textButton)(onClick, row, composer, 0)
    }

    private val textButton: @androidx.compose.runtime.Composable (
        () -> Unit, @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
    ) -> Unit = { onClick, content -> androidx.compose.material3.TextButton(onClick = onClick, content = content) }

    /**
     * A confirm dialog (Material 3 AlertDialog) in compiled form: [title] and [text] over the [confirmText] and
     * [dismissText] buttons; [onDismissRequest] runs when the dialog is dismissed outside its buttons, [onConfirm] and
     * [onDismiss] on its buttons.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ConfirmDialog(
        title: app.text2.TextResourceSource, text: app.text2.TextResourceSource, confirmText: app.text2.TextResourceSource,
        dismissText: app.text2.TextResourceSource, onDismissRequest: Function0<Unit>, onConfirm: Function0<Unit>,
        onDismiss: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val slot = { block: Any, key: Int -> x1.cast<@androidx.compose.runtime.Composable () -> Unit>(x1.ComposableBlock(block, true, key)) }
        x1.cast<Function7<Any?, Any?, Any?, Any?, Any?, androidx.compose.runtime.Composer, Int, Any?>>(alertDialog)(
            onDismissRequest,
            slot(app.permission.ContentLambda(onConfirm, confirmText, 0), 1586071642),
            slot(app.permission.ContentLambda(onDismiss, dismissText, 1), 1512487064),
            slot(app.permission.TextLambda(title, 0), 563300324),
            slot(app.permission.TextLambda(text, 1), 136030595),
            composer, 0,
        )
    }

    private val alertDialog: @androidx.compose.runtime.Composable (
        () -> Unit, @androidx.compose.runtime.Composable () -> Unit, @androidx.compose.runtime.Composable () -> Unit,
        @androidx.compose.runtime.Composable () -> Unit, @androidx.compose.runtime.Composable () -> Unit,
    ) -> Unit = { onDismissRequest, confirm, dismiss, title, text ->
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismissRequest, confirmButton = confirm, dismissButton = dismiss, title = title, text = text,
        )
    }
}
