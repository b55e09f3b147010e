package uistate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** A view model's screen state as Compose state, followed while the screen is started. */
@Composable
fun <T> observeState(state: StateFlow<T>): State<T> = state.collectAsStateWithLifecycle()
