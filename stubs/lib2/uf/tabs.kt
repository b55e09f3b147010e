// The bottom tab bar's tab providers under their R8 names (package uf; a is each object's instance), joined to the
// providers the root screen module registers the tabs for (product/ScreenFactoryRoot.kt kind 28): r0_2 the Home
// tab, q0_2 the History tab, j1_2 the Profile tab.
package uf

import cafe.adriel.voyager.core.registry.ScreenProvider

object r0_2 {
    @JvmField
    val a: ScreenProvider = navigation.HomeTabDestination
}

object q0_2 {
    @JvmField
    val a: ScreenProvider = navigation.HistoryTabDestination
}

object j1_2 {
    @JvmField
    val a: ScreenProvider = app.navigation5.ProfileTab.INSTANCE
}
