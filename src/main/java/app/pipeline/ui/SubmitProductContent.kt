/*
 * Shows the submit step of the missing-product flow as a centred column with a title, a
 * description and a continue button. Its only output is PipelineAction.Submit, sent through
 * onAction, so the caller decides what submitting does.
 */
package app.pipeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.pipeline.action.PipelineAction
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** The submit step of the submit-a-missing-product flow: the product goes for analysis when the user continues. */
@Composable
internal fun SubmitProductContent(onAction: (PipelineAction) -> Unit) {
    // spacedBy with CenterVertically puts 16dp between the items and centres the whole group
    // vertically inside the 24dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title and description reuse the product analyzing dialog's strings.
        Text(stringResource(R.string.product_analyzing_dialog_title))
        Text(stringResource(R.string.product_analyzing_dialog_description))
        // Each tap sends another Submit, because the button keeps no pressed state of its own.
        Button(onClick = { onAction(PipelineAction.Submit) }) {
            Text(stringResource(R.string.submit_product_adding_product_continue_button))
        }
    }
}
