package w8

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator

/** The navigator of the screen being composed; throws when there is none (NavigationLocalHost.requireCurrent). */
val NavigationLocalHost.requireCurrent: Navigator
    @Composable get() = navigation.NavigationLocalHost.requireCurrent
