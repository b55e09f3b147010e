/*
 * Draws the screen from LocationPermissionState alone and reports every tap as a
 * LocationPermissionAction through onAction, so the view model decides what each click does. A
 * back row sits above a body whose branch is chosen from the state's flags in a fixed priority:
 * loading first, then permission, then the location service.
 */
package app.location.permission.ui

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.location.state.LocationPermissionAction
import app.location.state.LocationPermissionState
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The UV location screen: while the permission answer is awaited a progress indicator; without a
 * permission the reason and an allow button; with the location service off a button to its settings; else the
 * place the UV index is read for and a button that updates it.
 */
@Composable
fun LocationPermissionContent(state: LocationPermissionState, onAction: (LocationPermissionAction) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back is offered whatever the state is, because this row sits outside the state
            // switch below.
            IconButton(onClick = { onAction(LocationPermissionAction.BackClicked) }) {
                Image(painterResource(R.drawable.ic_arrow_left), contentDescription = null)
            }
        }
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            when {
                // Loading wins over every other flag, so a state that is loading and also lacks
                // permission still shows only the spinner.
                state.isLoading -> CircularProgressIndicator()
                // Permission is checked before the location service: with isPermissionGranted
                // false and isLocationEnabled false, this branch shows, not the settings one.
                !state.isPermissionGranted -> {
                    Text(stringResource(R.string.uv_badge_location_permission_error_title), style = MaterialTheme.typography.titleLarge)
                    Text(stringResource(R.string.uv_badge_location_permission_error_description), Modifier.padding(vertical = 8.dp))
                    Button(onClick = { onAction(LocationPermissionAction.AllowClicked) }) {
                        Text(stringResource(R.string.camera_permission_dialog_ok))
                    }
                }
                // Reached only with the permission held; EnableLocationClicked just reports the
                // tap and leaves opening the device settings to the view model.
                !state.isLocationEnabled -> {
                    Text(stringResource(R.string.uv_location_description_1), Modifier.padding(vertical = 8.dp))
                    Button(onClick = { onAction(LocationPermissionAction.EnableLocationClicked) }) {
                        Text(stringResource(R.string.uv_badge_location_permission_error_settings))
                    }
                }
                else -> {
                    // The place's value is used as a String; an empty one falls back to the
                    // unknown-location text, so a place of "" shows uv_location_unknown instead.
                    val place = state.uvInfo.place.value
                    Text(place.ifEmpty { stringResource(R.string.uv_location_unknown) }, style = MaterialTheme.typography.titleLarge)
                    Text(stringResource(R.string.uv_location_description_2), Modifier.padding(vertical = 8.dp))
                    // RefreshClicked only reports the tap; a new place appears here once the view
                    // model puts it in the state.
                    Button(onClick = { onAction(LocationPermissionAction.RefreshClicked) }) {
                        Text(stringResource(R.string.uv_location_update_button))
                    }
                }
            }
        }
    }
}
