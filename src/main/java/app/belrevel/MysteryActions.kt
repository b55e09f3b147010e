/*
 * A stateless, full-width bottom button that reports MysteryDescriptionAction.Start through the
 * caller's callback.
 */
package app.belrevel

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.belrevel.state.MysteryDescriptionAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** The description screen's action at the bottom: "Let's play" starts the game. */
@Composable
internal fun showMysteryActions(onAction: (MysteryDescriptionAction) -> Unit) {
    // Padding comes after fillMaxWidth, so the visible button is the full width minus 16 dp on
    // each side.
    Button(
        onClick = { onAction(MysteryDescriptionAction.Start) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The label comes from a string resource, so it follows the device locale.
        Text(stringResource(R.string.mystery_product_guess_lets_play_button))
    }
}
