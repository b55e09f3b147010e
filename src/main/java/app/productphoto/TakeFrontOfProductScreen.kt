package app.productphoto

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.DialogOptions
import app.dialog.DialogScreen
import app.dialog.dialogLocal
import app.runtime.Composer
import app.ui.compose3.UiHelpers
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's "take a photo of the front" tip, registered for
 * app.navigation5.TakeFrontOfProductDialogScreen: the front-of-product picture, its title and text; OK closes the tip
 * with a result, on which the camera step goes on.
 */
class TakeFrontOfProductScreen : DialogScreen {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { UiHelpers.createDefaultStyle() }
    private val body: @Composable () -> Unit = { TipContent() }

    override val key: String = uniqueScreenKey

    override fun isVisible(): Boolean = true

    @Composable
    private fun TipContent() {
        val dialogHost = dialogLocal.current
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.ic_front_of_product), contentDescription = "Front of product Image")
            Text(stringResource(R.string.submit_product_front_of_product_dialog_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            Text(stringResource(R.string.submit_product_front_of_product_dialog_description), textAlign = TextAlign.Center)
            Button(onClick = { dialogHost.popWithResult(Unit) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit_product_front_of_product_dialog_ok_button))
            }
        }
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }
}
