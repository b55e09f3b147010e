/*
 * Builds the confirmation shown after a mistake report is sent and routes the store's effects to
 * the dialog host. The content only reports the user's tap as VelroVioAction.Confirm through
 * onAction. The sheet closes when the store answers with VelroVioEffect.Done and dispatch calls
 * close on the host.
 */
package app.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.DialogHost
import app.preview.AppTypography
import app.preview.ColorPalette
import app.screen.contract.VelroVioAction
import app.screen.contract.VelroVioEffect
import app.ui.buttons.LabeledButton
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The report-a-mistake sheet's body (AppHelpers.showScaffold): the success mark, "your report was sent" and the OK
 * button, which sends [VelroVioAction.Confirm].
 */
@Composable
internal fun VelroVioSheetContent(onAction: (VelroVioAction) -> Unit) {
    // Centers the mark, message and button and keeps 16 dp between each of them.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 22.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Image(painterResource(R.drawable.ic_success_mark), contentDescription = null)
        Text(
            stringResource(R.string.report_mistake_success_message),
            color = Color(ColorPalette.TextPrimary.toULong()),
            style = AppTypography.titleLarge,
            textAlign = TextAlign.Center,
        )
        // Stretches across the sheet's width inside the 22 dp side padding and takes the palette's
        // primary color for its container.
        LabeledButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.report_mistake_ok_button),
            onClick = { onAction(VelroVioAction.Confirm) },
            buttonColors = ButtonDefaults.buttonColors(containerColor = Color(ColorPalette.primary.toULong())),
        )
    }
}

/** The sheet model's effects as the dialog host takes them: [VelroVioEffect.Done] closes the sheet. */
internal fun DialogHost.dispatch(effect: VelroVioEffect) = when (effect) {
    // As an expression over the sealed VelroVioEffect, this when must cover every effect, so a new
    // effect fails to compile until it is handled here.
    VelroVioEffect.Done -> close()
}
