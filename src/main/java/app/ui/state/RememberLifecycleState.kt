package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The current value of [flow] as Compose state, collected only while the screen is started. */
@Composable
fun <T> rememberLifecycleState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()
