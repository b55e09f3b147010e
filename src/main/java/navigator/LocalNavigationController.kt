package navigator

import androidx.compose.runtime.ProvidableCompositionLocal
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator

/** The navigator of the screen being composed (Voyager's LocalNavigator) under the name the discussion reads it by. */
val LocalNavigationController: ProvidableCompositionLocal<Navigator?> get() = LocalNavigator
