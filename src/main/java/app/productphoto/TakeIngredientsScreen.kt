/*
 * Shows the ingredients photo tip as a DialogScreen. The dialog host calls render and update with
 * its composer, and these forward it to two stored composable lambdas: options yields
 * UiHelpers.createDefaultStyle() and body draws TipContent. Content itself only hands this screen
 * to UiHelpers.OptionsRow.
 */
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
 * the submit flow's "take photos of the ingredients" tip, registered for
 * app.navigation5.TakeIngredientsDialogScreen (the first commit's app/productsubmit/ProductSubmitScreen is out): the
 * ingredients picture, its title and texts; OK closes the tip and the camera step goes on.
 */
class TakeIngredientsScreen : DialogScreen {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    /**
     * The flags the host passes are not used. The body lambda is always invoked with 0.
     */
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    /**
     * These property initializers run in the constructor, so both lambdas exist before the host
     * can call render or update, even though they are declared below those methods.
     */
    private val options: @Composable () -> DialogOptions = { UiHelpers.createDefaultStyle() }
    private val body: @Composable () -> Unit = { TipContent() }

    /**
     * uniqueScreenKey gives each instance its own key, so two tips shown one after the other are
     * never taken for the same screen.
     */
    override val key: String = uniqueScreenKey

    /**
     * Always visible, with no condition on state.
     */
    override fun isVisible(): Boolean = true

    @Composable
    private fun TipContent() {
        // The host is read from dialogLocal inside composition. The OK click therefore acts on
        // whichever host is providing this dialog.
        val dialogHost = dialogLocal.current
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painterResource(R.drawable.ic_product_ingredient_oval), contentDescription = "Ingredients Image")
            Text(stringResource(R.string.submit_product_ingredients_dialog_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
            // The two description strings are drawn as separate centered Text calls, each spaced
            // 12.dp apart by the Column.
            Text(stringResource(R.string.submit_product_ingredients_dialog_description_1), textAlign = TextAlign.Center)
            Text(stringResource(R.string.submit_product_ingredients_dialog_description_2), textAlign = TextAlign.Center)
            // OK calls goBack and hands back no result. TakeFrontOfProductScreen's OK instead
            // calls popWithResult(Unit), so a caller waiting on a result from this tip gets none.
            Button(onClick = { dialogHost.goBack() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.submit_product_ingredients_dialog_ok_button))
            }
        }
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }
}
