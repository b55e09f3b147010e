package app.ui.common

import androidx.compose.runtime.Composable

/** Sends system back presses to [onBack] while [enabled] (androidx.activity's BackHandler). */
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    androidx.activity.compose.BackHandler(enabled, onBack)
