/*
 * Draws the submit page's first step from a HomeState and sends each tap or edit back through
 * onAction as a BaseState value; the layout keeps no state of its own. The view model turns those
 * actions into a new HomeState, and the page redraws from it. The brand and designed-for rows
 * share FieldRow, and the designed-for label is looked up in MilaLioState's item list.
 */
package navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state3.BaseState
import app.state3.ClearProductName
import app.state3.HomeState
import app.state3.OpenCategoryDialog
import app.state3.OpenMilaLioDialog
import app.state3.ScreenIconOne
import app.state3.ScreenIconThree
import app.state3.UpdateProductName
import app.util5.AppUtils
import milalio.MilaLioState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit page's basic information: the close button (the quit dialog), the product name with its clear
 * button, the brand (opens the brand search), whom the product is designed for (opens its picker) and Next, which
 * is enabled once the page can continue.
 */
@Composable
internal fun AppUtils.Companion.ProductInfoLayout(state: HomeState, onAction: (BaseState) -> Unit) {
    // Spaces every child 12dp apart inside a full-size column with 16dp padding.
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The close icon sends ScreenIconThree; the page itself does nothing else on close.
            IconButton(onClick = { onAction(ScreenIconThree) }) { Icon(Icons.Filled.Close, contentDescription = null) }
            Text(stringResource(R.string.submit_product_basic_information_toolbar), style = MaterialTheme.typography.titleLarge)
        }
        // The error colour and the supporting message appear only while
        // isNameCharacterLimitPassedOver is set. The clear icon appears only while the name is
        // non-empty and sends ClearProductName.
        OutlinedTextField(
            value = state.productName,
            onValueChange = { onAction(UpdateProductName(it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = state.isNameCharacterLimitPassedOver,
            supportingText = if (state.isNameCharacterLimitPassedOver) {
                { Text(stringResource(R.string.submit_product_basic_information_product_name_error)) }
            } else null,
            trailingIcon = if (state.productName.isNotEmpty()) {
                { IconButton(onClick = { onAction(ClearProductName) }) { Icon(Icons.Filled.Clear, contentDescription = null) } }
            } else null,
        )
        // A null brand name shows the placeholder string instead. A tap anywhere on the row sends
        // OpenCategoryDialog.
        FieldRow(
            stringResource(R.string.submit_product_basic_information_brand_hint),
            state.selectedBrandField.name ?: stringResource(R.string.submit_product_basic_information_brand_placeholder),
        ) { onAction(OpenCategoryDialog) }
        // Builds a fresh MilaLioState on each composition and takes the item whose id equals the
        // selected key. first throws NoSuchElementException when no item matches, so the selected
        // key must be one of the list's ids.
        val designedFor = MilaLioState().milaLioItems.first { it.id == state.selectedMilaLioField.milaLio.key }
        FieldRow(stringResource(R.string.submit_product_basic_information_designed_for_hint), stringResource(designedFor.nameResId)) {
            onAction(OpenMilaLioDialog)
        }
        // Enabled only while canContinue holds; observeDraft sets it when the draft's name is not
        // blank and its brand is non-null.
        Button(onClick = { onAction(ScreenIconOne) }, enabled = state.canContinue, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.submit_product_basic_information_next_button))
        }
    }
}

/**
 * A tappable row: the whole padded column is clickable, with the hint above the value.
 */
@Composable
private fun FieldRow(hint: String, value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(hint, style = MaterialTheme.typography.labelMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
