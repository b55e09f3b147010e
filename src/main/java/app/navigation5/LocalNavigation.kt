package app.navigation5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

/** The current Voyager navigator (cafe.adriel.voyager.navigator.LocalNavigator) under the name the screens import. */
val LocalNavigation: ProvidableCompositionLocal<Navigator?> = LocalNavigator

/** The current navigator; fails outside a Navigator (Voyager's currentOrThrow). */
val ProvidableCompositionLocal<Navigator?>.currentOrThrow: Navigator
    @Composable get() = current ?: error("CompositionLocal is null")
