package app.screens

import cafe.adriel.voyager.core.registry.ScreenProvider

/** Where a screen with nothing beneath it goes back to: the tab host (app.navigation5.TabsState). */
val TargetScreenProvider: ScreenProvider get() = app.navigation5.TabsState.instance
