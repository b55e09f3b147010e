package app.submitproduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.DialogOptions
import app.dialog.DialogScreen
import app.dialog.dialogLocal
import app.runtime.Composer
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import navigation.rootNavigator
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's quit dialog, registered for app.navigation5.QuitSubmitProductDialogScreen: "Quit adding
 * the product?" Quit closes the dialog with a result and leaves the submit page (it pops the navigator the page stands
 * on, as the page's own quit does); Stay closes the dialog.
 */
class SubmitProductRoute : DialogScreen {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { UiHelpers.createDefaultStyle() }
    private val body: @Composable () -> Unit = { QuitContent() }

    override val key: String = uniqueScreenKey

    override fun isVisible(): Boolean = true

    @Composable
    private fun QuitContent() {
        val dialogHost = dialogLocal.current
        val submitNavigator = rootNavigator(LocalNavigator.currentOrThrow)
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.submit_product_quit_dialog_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Text(stringResource(R.string.submit_product_quit_dialog_description), textAlign = TextAlign.Center)
            Button(onClick = {
                dialogHost.popWithResult(Unit)
                submitNavigator.pop()
            }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit_product_quit_dialog_yes_button))
            }
            OutlinedButton(onClick = { dialogHost.goBack() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit_product_quit_dialog_no_button))
            }
        }
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }
}
