package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import app.screen2.HomeViewModel
import home.action.OnAppStart
import home.action.OpenHistoryTabAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import permission.PermissionChecker
import permissionresult.Granted

/**
 * The permission the app asks for when it starts: the notification permission (Android 13 and later), asked for once
 * a start (one manager a tab host view model) while the user has refused it fewer than twice (PermissionChecker's
 * second count, which PermissionChecker.processActivityResult raises on each refusal).
 */
class StartPermissionManager(
    private val context: Context,
    private val permissionChecker: PermissionChecker,
) {
    private val requests = Channel<String>(Channel.BUFFERED)

    /** The permissions the screen is to ask the system for, each kept until the screen collects it. */
    val permissionRequests: Flow<String> get() = requests.receiveAsFlow()

    private var checked = false

    /** The start's check (OnAppStart): once a start, not again each time the tab host that sends it comes back. */
    suspend fun onAppStartupCheck() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checked) return
        checked = true
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return
        if (permissionChecker.requestPermissionTwo() == Granted) {
            requests.send(permission)
        }
    }
}

/**
 * The tab host's start: it sends its view model the start's permission check (OnAppStart) and asks the
 * system for each permission that check requests; the answer goes back to the view model (OpenHistoryTabAction:
 * PermissionChecker.processActivityResult counts a refusal).
 */
@Composable
fun StartPermissionRequests(viewModel: HomeViewModel) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { viewModel.onAction(OpenHistoryTabAction(it)) }
    LaunchedEffect(viewModel) {
        viewModel.onAction(OnAppStart)
        viewModel.startPermissionManager.permissionRequests.collect { launcher.launch(it) }
    }
}
