package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The current value of [flow] as Compose state, collected only while the screen is started. */
@Composable
fun <T> rememberLifecycleState(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()

/** The current value of this flow as Compose state, collected only while the screen is started. */
@Composable
@JvmName("rememberLifecycleStateOf")
fun <T> StateFlow<T>.rememberLifecycleState(): State<T> = collectAsStateWithLifecycle()
