/*
 * Renders the new-brand step only from the NewBrandState it is given and sends every user input
 * out as a BrandAction through onAction. It keeps no state of its own, so the field shows
 * state.name and each keystroke leaves as UpdateBrandName; the typed text appears only once the
 * caller recomposes with a new state.
 */
package app.product.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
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
import app.brand2.BackClicked
import app.brand2.BrandAction
import app.brand2.ClearName
import app.brand2.NewBrandState
import app.brand2.Submit
import app.brand2.UpdateBrandName
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The submit flow's new-brand step: the brand name as it is written on the package, a clear button while it
 * holds text, and Next, which submits the name.
 */
@Composable
fun ProductSubmitContent(state: NewBrandState, onAction: (BrandAction) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back only reports BackClicked. Leaving the screen is up to whoever handles the
            // action.
            IconButton(onClick = { onAction(BackClicked) }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            Text(stringResource(R.string.submit_product_basic_information_new_brand_toolbar), style = MaterialTheme.typography.titleLarge)
        }
        Text(stringResource(R.string.submit_product_basic_information_new_brand_title), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.submit_product_basic_information_new_brand_description))
        // isError follows state.isNameCharacterLimitPassedOver alone. The field does not count
        // characters itself, and the text is not cut at the limit here.
        OutlinedTextField(
            value = state.name,
            onValueChange = { onAction(UpdateBrandName(it)) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            isError = state.isNameCharacterLimitPassedOver,
            placeholder = { Text(stringResource(R.string.submit_product_basic_information_brand_hint)) },
            trailingIcon = {
                if (state.name.isNotEmpty()) {
                    // The clear icon is placed only while the name is non-empty. Its click sends
                    // ClearName rather than editing the field directly.
                    IconButton(onClick = { onAction(ClearName) }) { Icon(Icons.Filled.Clear, contentDescription = null) }
                }
            },
        )
        // Next uses isNotBlank while the clear icon uses isNotEmpty. A name of "  " therefore
        // shows the clear icon but leaves Next disabled, so Submit is never sent for a
        // whitespace-only name.
        Button(onClick = { onAction(Submit) }, enabled = state.name.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.submit_product_basic_information_next_button))
        }
    }
}
