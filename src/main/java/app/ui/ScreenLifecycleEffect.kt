package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs [onStart] each time the screen's lifecycle (that of [lifecycleOwner], or the composition's when null)
 * reaches STARTED: when the screen is first shown and whenever it comes back. The effect restarts only when
 * [key] changes; a recomposition alone does not run [onStart] again.
 */
@Composable
fun ScreenLifecycleEffect(key: Any?, lifecycleOwner: LifecycleOwner?, onStart: () -> Unit) {
    val currentOnStart by rememberUpdatedState(onStart)
    LifecycleStartEffect(key, lifecycleOwner = lifecycleOwner ?: LocalLifecycleOwner.current) {
        currentOnStart()
        onStopOrDispose {}
    }
}
