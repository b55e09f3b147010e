/*
 * Runs the location permission screen: it reads state from the view model, renders it, and turns
 * permission results, lifecycle resumes and returns from the location settings into actions pushed
 * back to the view model. Effects emitted by the view model come back through CollectEffects and
 * are carried out as navigation, a permission prompt or a settings launch. Coarse and fine
 * location are requested together, and a grant of either one counts as granted. Location-services
 * status is read again on every resume and after the location settings screen closes.
 */
package app.location.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.location.permission.ui.LocationPermissionContent
import app.location.state.LocationPermissionAction
import app.location.state.LocationPermissionEffect
import app.ui.CollectEffects
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState

class LocationPermissionScreen : Screen {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    override fun Content() {
        val viewModel = getViewModel<LocationPermissionViewModel>()
        val state by viewModel.state.collectAsState()
        val navController = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val locationManager = remember {
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on viewModel, so the same lambda is reused across recompositions for as long as
        // the view model stays the same.
        val onGranted = remember(viewModel) {
            {
                viewModel.pushAction(LocationPermissionAction.PermissionGranted)
            }
        }
        val onDenied = remember(viewModel) {
            {
                viewModel.pushAction(LocationPermissionAction.PermissionDenied)
            }
        }
        val onIncrementAttempts = remember(viewModel) {
            {
                viewModel.pushAction(LocationPermissionAction.PermissionRequested)
            }
        }
        val permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // A denial pushes PermissionDenied and then PermissionRequested, which updates the attempt
        // counter. Granting only approximate location (coarse true, fine false) still takes the
        // granted branch.
        val permissionState = rememberMultiplePermissionsState(permissions) { results ->
            if (results.values.any { it }) {
                onGranted()
            } else {
                onDenied()
                onIncrementAttempts()
            }
        }
        // Runs when permissionState is first remembered and reports the current status without a
        // prompt. This takes the screen out of loading, but it never counts as an attempt.
        LaunchedEffect(permissionState) {
            if (permissionState.permissions.any { it.status.isGranted }) {
                onGranted()
            } else {
                onDenied()
            }
        }
        // Permissions may be granted from the system settings while the screen is in the background.
        DisposableEffect(lifecycleOwner) {
            // On resume, this only reports grants. A permission found missing on resume is not
            // pushed from here.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME &&
                    permissionState.permissions.any { it.status.isGranted }
                ) {
                    onGranted()
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removes the observer when the effect leaves composition or lifecycleOwner changes,
            // so an observer never outlives its composition.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // The result code is ignored. Whatever the user did in the location settings, the enabled
        // flag is read again from LocationManager.
        val settingsLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            viewModel.pushAction(
                LocationPermissionAction.LocationEnabledChanged(
                    LocationManagerCompat.isLocationEnabled(locationManager)
                )
            )
        }
        // Collecting currentStateFlow recomposes on every lifecycle transition, which restarts the
        // LaunchedEffect below, keyed on the state value.
        val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
        // Re-checks the location services whenever the screen is resumed.
        LaunchedEffect(lifecycleState.value) {
            if (lifecycleState.value == Lifecycle.State.RESUMED) {
                viewModel.pushAction(
                    LocationPermissionAction.LocationEnabledChanged(
                        LocationManagerCompat.isLocationEnabled(locationManager)
                    )
                )
            }
        }
        LocationPermissionContent(state = state, onAction = viewModel::pushAction)
        // The when covers all four effects.
        CollectEffects(viewModel.effects) { effect ->
            when (effect) {
                LocationPermissionEffect.NavigateBack -> {
                    navController.pop()
                }

                LocationPermissionEffect.OpenLocationSettings -> {
                    // Launched through settingsLauncher so that returning from the settings
                    // triggers a re-check.
                    settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                LocationPermissionEffect.RequestPermission -> {
                    permissionState.launchMultiplePermissionRequest()
                }

                LocationPermissionEffect.OpenAppSettings -> {
                    // The package URI opens this app's own details page. A grant made there is
                    // picked up by the ON_RESUME observer, not by a launcher result.
                    context.startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.packageName, null)
                        )
                    )
                }
            }
        }
    }
}
