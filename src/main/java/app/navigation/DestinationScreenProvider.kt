package app.navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

/** The screen the mystery loot-box intro replaces the stack with when it ends (registered by the game's screen module). */
data object DestinationScreenProvider : ScreenProvider
