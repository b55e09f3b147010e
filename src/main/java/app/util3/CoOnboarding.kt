/*
 * Lays out a card that fills the width in the surface colour, rounded only on its top corners,
 * padded 24dp, with its children spaced 12dp apart and centred. All of its text comes from string
 * resources. The composable holds no state of its own, so the one callback is its only output.
 */
package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eo.ScreenAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The "we are analyzing this product" sheet's content (co.ActionScreen): its title, its description and the
 * OK button, which sends [ScreenAction.Submit] (the view model then closes the sheet).
 */
@Composable
fun CoOnboarding(onEvent: (ScreenAction) -> Unit) {
    // Background comes before padding in the chain, so the rounded surface also covers the 24dp
    // padding; swapping the two would leave the padding outside the colour.
    Column(
        Modifier.fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.product_analyzing_dialog_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(stringResource(R.string.product_analyzing_dialog_description), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // The click only reports the action. Closing the sheet is up to whoever handles onEvent,
        // so a no-op handler leaves the sheet open.
        Button(onClick = { onEvent(ScreenAction.Submit) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.product_analyzing_dialog_button))
        }
    }
}
