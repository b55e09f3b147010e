package app.navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

/** The screen the submit flow's name step opens next (registered by the submit flow's screen module). */
data object ProductSubmittedScreen : ScreenProvider
