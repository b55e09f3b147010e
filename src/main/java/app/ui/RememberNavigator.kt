package app.ui

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

/** The navigator a tab [screen] pushes its destinations on: the same as app.compose.rememberNavigator. */
@Composable
fun rememberNavigator(screen: Any): Navigator = app.compose.rememberNavigator(screen)
