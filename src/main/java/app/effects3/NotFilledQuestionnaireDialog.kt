package app.effects3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.dialogLocal
import app.preview.AppTypography
import app.preview.ColorPalette
import app.runtime.Composer
import app.sheet.OptionsRow
import app.sheet.createDefaultStyle
import keys.keyFor
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * the "skin & hair profile not filled" dialog, the screen of app.navigation5.
 * PeltaViaNotFilledQuestionnaireDialogScreen (the first commit's module builds it through DialogScreenFunction
 * kind 0, written nowhere): the product_skin_hair_not_filled_profile texts and two buttons; "fill in" closes it with
 * the result true (the product page then opens the questionnaire), "later" with false.
 */
class NotFilledQuestionnaireDialog : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composables below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { createDefaultStyle() }
    private val body: @Composable () -> Unit = { update() }
    override val key: String get() = keyFor(this)

    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() = OptionsRow(this)

    @Composable
    fun update() {
        val dialogHost = dialogLocal.current
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.product_skin_hair_not_filled_profile_title),
                color = Color(ColorPalette.TextPrimary.toULong()), style = AppTypography.titleLarge,
            )
            Text(stringResource(R.string.product_skin_hair_not_filled_profile_description), color = Color(ColorPalette.textSecondary.toULong()))
            Button(onClick = { dialogHost.popWithResult(true) }) {
                Text(stringResource(R.string.product_skin_hair_not_filled_profile_ok_button))
            }
            TextButton(onClick = { dialogHost.popWithResult(false) }) {
                Text(stringResource(R.string.product_skin_hair_not_filled_profile_cancel_button))
            }
        }
    }
}
