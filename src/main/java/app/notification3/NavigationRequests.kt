package app.notification3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import android.content.Context
import android.content.ContextWrapper
import cafe.adriel.voyager.core.registry.ScreenProvider
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** The main view model's navigation requests: the destination a launch action asks the root navigator to open. */
class NavigationRequests {
    val request = MutableStateFlow<ScreenProvider?>(null)
}

/**
 * The root host's side of [NavigationRequests]: each destination the main view model asks for is pushed on the root
 * [navigator] (the screen registered for it) and the request is cleared.
 */
@Composable
fun MainNavigationRequests(navigator: Navigator) {
    val activity = LocalContext.current.mainActivity() ?: return
    val requests = activity.viewModel.navigationRequests.request
    LaunchedEffect(requests) {
        requests.filterNotNull().collect { provider ->
            requests.value = null
            navigator.push(ScreenRegistry.get(provider))
        }
    }
}

private tailrec fun Context.mainActivity(): MainActivity? = when (this) {
    is MainActivity -> this
    is ContextWrapper -> baseContext.mainActivity()
    else -> null
}
