/*
 * Asks whether to leave the mystery game, as a dialog screen. The dialog host calls render for the
 * sheet's options and update for its body; both run the stored composable lambdas, and the body is
 * Content. Content reads the dialog navigator, so it must be composed under a host that provides
 * LocalDialogNavigator. The answer travels back only through that navigator.
 */
package mysteryproduct

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogNavigator
import app.runtime.Composer
import app.ui.compose3.defaultDialogOptions
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The mystery game's quit question (the board's ShowQuitDialog; [isWinPremium] when asked from a premium
 * win): "leave" closes the sheet and answers true (the board closes), "stay" closes the sheet.
 */
class MysteryProductGameQuitScreen(val isWinPremium: Boolean) : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composables below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    /**
     * The flags argument is not read; the body composes the same whatever the host passes.
     */
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    /**
     * Stored as lambdas so the compiled-form overrides above have a composable function object to
     * call.
     */
    private val options: @Composable () -> DialogOptions = { defaultDialogOptions() }
    private val body: @Composable () -> Unit = { Content() }
    override val key: String get() = a20.screenKey(this)

    /**
     * Returns true unconditionally, so nothing in the screen's own state hides it.
     */
    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() {
        // Read once per composition; both button callbacks close over this navigator.
        val navigator = LocalDialogNavigator.current
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.mystery_product_game_leave_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.mystery_product_game_leave_description), Modifier.padding(vertical = 12.dp))
            // Each button takes weight 1f, so the two split the row's width equally, 12dp apart.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The outlined "no" button, on the left, only pops the sheet and sends no result.
                OutlinedButton(onClick = { navigator.goBack() }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.mystery_product_game_leave_button_no))
                }
                // The filled "yes" button, on the right, pops the sheet with true as its result.
                Button(onClick = { navigator.popWithResult(true) }, modifier = Modifier.weight(1f)) {
                    Text(stringResource(R.string.mystery_product_game_leave_button_yes))
                }
            }
        }
    }
}
