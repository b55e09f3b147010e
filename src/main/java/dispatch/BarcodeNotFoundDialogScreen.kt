/*
 * Dialog screen built from a barcode value and format. It gets a BarcodeNotFoundScreenModel
 * through the assisted factory and passes the model's pushAction to ScreenContainer. It dismisses
 * the dialog on any effect the model emits, and it calls the model's onResume when its
 * DisposableEffect is disposed. Dialog options reuse the default style and replace only the
 * container color.
 */
package dispatch

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.di.BarcodeNotFoundScreenModelFactory
import app.dialog.DialogOptions
import app.dialog.DialogScreen
import app.dialog.dialogLocal
import app.effects.CollectEffect
import app.executor.ScreenContainer
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.hilt.getScreenModel
import q2.v_2

data class BarcodeNotFoundDialogScreen(
    val barcodeValue: String,
    val barcodeFormat: String,
) : DialogScreen {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    /**
     * uniqueScreenKey is read once at construction, so each instance keeps a single key, and two
     * screens with equal barcode fields still get different keys.
     */
    override val key: String = uniqueScreenKey

    override fun isVisible(): Boolean = true

    @Composable
    fun render(): DialogOptions = UiHelpers.createDefaultStyle().copy(
        containerColor = v_2(v_2.f).toColor(),
    )

    @Composable
    fun update() {
        val screenModel = getScreenModel<BarcodeNotFoundScreenModel, BarcodeNotFoundScreenModelFactory> { factory ->
            factory.create(
                barcodeFormat = barcodeFormat,
                barcodeValue = barcodeValue,
            )
        }
        val dialogNavigator = dialogLocal.current
        val lifecycleOwner = LocalLifecycleOwner.current

        ScreenContainer(screenModel::pushAction)

        // CloseDialog is the model's only effect type, so every emission closes the dialog.
        CollectEffect(screenModel.effects()) {
            dialogNavigator.dismiss()
        }

        DisposableEffect(lifecycleOwner) {
            // Runs when the dialog leaves composition or the lifecycle owner changes, and logs the
            // scan screen again.
            onDispose { screenModel.onResume() }
        }
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }
}
