/*
 * The notification settings screen's Compose side: it asks for the notification permission, draws
 * the in-app switch and carries out the view model's effects. requestPermission builds a
 * PermissionLauncher that is remembered across recompositions. An EffectHandler holds that
 * launcher and gets each effect from EffectsHost, which collects the view model's effect flow.
 * CheckPermission and RequestPermission end in the launcher's onResult callback.
 * OpenNotificationSettings shows a dialog or starts the system settings screen.
 * ScreenContentRender only reads NotificationState and reports toggles as SwitchCheckboxChanged
 * actions.
 */
package app.notification

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.dialog.LocalDialogHost
import app.navigation5.NotificationNoAccessDialogScreen
import app.notification.state.NotificationState
import cafe.adriel.voyager.core.registry.ScreenRegistry
import app.notification.state.SwitchCheckboxChanged
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.Flow
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/** The navigator the notification settings screen runs in (Voyager's). */
internal val LocalNavigationController get() = LocalNavigator

/**
 * The notification permission's question, answered through [onResult]. Below Android 13 there is no runtime
 * permission: the answer is whether the system lets the app post.
 */
internal class PermissionLauncher(
    private val context: Context,
    private val permission: String,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val onResult: (Boolean) -> Unit,
) {
    /**
     * Reports the current grant without asking anything, so no system question is shown.
     */
    fun check() = onResult(isGranted())

    fun launch() {
        // On Android 13 and above the answer comes later, through the launcher's callback, which
        // is the same onResult given to rememberLauncherForActivityResult. Below that there is
        // nothing to ask, so onResult runs at once, inside this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) launcher.launch(permission) else onResult(isGranted())
    }

    private fun isGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A runtime permission check, so it says nothing of the app's notification switch in
            // system settings.
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
}

@Composable
internal fun requestPermission(permission: String, onResult: (Boolean) -> Unit): PermissionLauncher {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    // All four values are keys, so a new onResult instance builds a new PermissionLauncher; a
    // caller that passes a fresh lambda on each composition gets a fresh launcher each time.
    return remember(context, permission, launcher, onResult) { PermissionLauncher(context, permission, launcher, onResult) }
}

/** The notification settings screen: title, the in-app switch, and the explanation while the permission is not given. */
@Composable
internal fun ScreenContentRender(state: NotificationState, onAction: (NotificationPermissionAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.notification_screen_title), style = MaterialTheme.typography.titleLarge)
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.settings_item_notifications), modifier = Modifier.weight(1f))
            // The switch shows only state.isCheckboxChecked, so a tap moves it only once the view
            // model puts the new value into the state.
            Switch(
                checked = state.isCheckboxChecked,
                onCheckedChange = { onAction(SwitchCheckboxChanged(it)) },
            )
        }
        // The explanation appears only while the state asks for it.
        if (state.isDescriptionNeeded) {
            Text(stringResource(R.string.notification_description))
        }
        Text(stringResource(R.string.notification_postscriptum), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Carries out the view model's effects on the screen's host. Opening the system's notification settings goes through
 * the "no access" dialog (NotificationNoAccessDialogScreen) when the screen stands in a dialog host ([dialogHost],
 * which [EffectsHost] sets), else straight to the settings.
 */
internal class EffectHandler(
    private val controller: Navigator?,
    private val hostContext: Context,
    private val permissionLauncher: PermissionLauncher,
) {
    var dialogHost: DialogHost? = null

    fun handle(effect: NotificationEffect) {
        // A local copy of the mutable property lets the null check below smart-cast, and it fixes
        // the host for this one effect.
        val dialogHost = dialogHost
        when (effect) {
            CheckPermission -> permissionLauncher.check()
            RequestPermission -> permissionLauncher.launch()
            // With a dialog host the dialog is shown instead of the settings. Without one,
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when hostContext is not
            // an activity.
            OpenNotificationSettings -> if (dialogHost != null) {
                // The screen registered for the dialog's provider is looked up and must be a
                // ContentSpec, or the cast throws.
                dialogHost.show(ScreenRegistry.get(NotificationNoAccessDialogScreen.INSTANCE) as ContentSpec)
            } else hostContext.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, hostContext.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

/** Hands each effect of [effects] to [effectHandler] while the screen is shown. */
@Composable
internal fun EffectsHost(effects: Flow<NotificationEffect>, effectHandler: EffectHandler) {
    // Set on every recomposition, before any effect is collected, so handle always reads the host
    // the current composition provides.
    effectHandler.dialogHost = LocalDialogHost.current
    // Keyed on both values: a new flow or a new handler cancels the running collection and starts
    // another.
    LaunchedEffect(effects, effectHandler) {
        // Effects are handled one by one, in order, on the composition's main-thread coroutine.
        effects.collect { effectHandler.handle(it) }
    }
}
