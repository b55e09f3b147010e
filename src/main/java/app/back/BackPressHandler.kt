package app.back

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** the system back press while [enabled] goes to [onBack] (androidx's BackHandler). */
@Composable
fun BackPressHandler(enabled: Boolean, onBack: () -> Unit) = BackHandler(enabled, onBack)
