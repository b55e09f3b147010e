package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** [flow]'s value as Compose state, collected only while the lifecycle is at least started. */
@Composable
fun <T> collectAsStateLifecycleAware(flow: StateFlow<T>): State<T> = flow.collectAsStateWithLifecycle()
