/*
 * Draws the UV index screen from one UvIndexViewModel.State and reports every tap through the
 * callbacks it is given, holding no state of its own. A top bar with back and the title sits over
 * a padded body: the place and its update button, then one of a spinner, a retry button, fallback
 * text or the reading, and finally the overview button and the alert switch.
 */
package app.uv.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.list.SpfLevel
import app.screen3.UvIndexViewModel
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The UV index screen's content: a back button and the title; the place (or "unknown location") with its update
 * button; the UV index with its level and the SPF advice (the "optional" text at a low index), a button to the
 * overview; while it loads a progress indicator, after a failure a retry; and the high-UV alert switch.
 */
@Composable
fun UvIndexContent(
    state: UvIndexViewModel.State,
    onBack: () -> Unit,
    onUpdatePlace: () -> Unit,
    onOverview: () -> Unit,
    onRetry: () -> Unit,
    onAlertsToggled: (Boolean) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Image(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
            Text(stringResource(R.string.uv_badge_title), style = MaterialTheme.typography.titleLarge)
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // An empty place name, meaning none is known yet, shows the unknown-location text
            // instead of a blank line.
            Text(state.place.ifEmpty { stringResource(R.string.uv_location_unknown) }, style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onUpdatePlace) { Text(stringResource(R.string.uv_location_update_button)) }
            // Copied to a local so that the null check in the when below smart-casts it for the
            // else branch.
            val level = state.level
            // The branches are tried in order, so loading beats error and error beats missing
            // data. A state with both isLoading and isError shows only the spinner, and the
            // reading shows only when neither flag is set and both uvIndex and level are present.
            when {
                state.isLoading -> CircularProgressIndicator()
                state.isError -> Button(onClick = onRetry) { Text(stringResource(R.string.error_smth_went_wrong_button)) }
                state.uvIndex == null || level == null -> Text(stringResource(R.string.uv_location_description_2))
                else -> {
                    // For example, an index of 7 prints "7" followed by the text of the level's
                    // resId.
                    Text("${state.uvIndex} ${stringResource(level.resId)}", style = MaterialTheme.typography.headlineMedium)
                    // The NONE level gets the optional-sunscreen text, and every other level fills
                    // its value into the SPF advice string.
                    Text(
                        if (level == SpfLevel.NONE) stringResource(R.string.uv_badge_optional_spf_description)
                        else stringResource(R.string.uv_index_sunscreen_spf_description, level.value as String),
                        Modifier.padding(vertical = 8.dp),
                    )
                }
            }
            // These sit outside the when, so the overview button and the alert switch stay on
            // screen while loading and after an error.
            TextButton(onClick = onOverview) { Text(stringResource(R.string.uv_index_overview)) }
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.notification_description), Modifier.weight(1f))
                // The switch is controlled: it shows alertsEnabled from the state, and a tap only
                // calls onAlertsToggled, so it flips only once the view model changes that field.
                Switch(checked = state.alertsEnabled, onCheckedChange = onAlertsToggled)
            }
        }
    }
}
