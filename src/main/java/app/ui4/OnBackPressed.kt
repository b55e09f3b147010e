package app.ui4

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** Intercepts the system back press while [enabled] (androidx.activity's BackHandler). */
@Composable
fun OnBackPressed(enabled: Boolean = true, onBack: () -> Unit) = BackHandler(enabled, onBack)
