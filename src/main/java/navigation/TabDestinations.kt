package navigation

import cafe.adriel.voyager.core.registry.ScreenProvider

// Screen providers the tab host resolves through Voyager's ScreenRegistry; each screen module registers
// the screen for its provider.

data object HomeTabDestination : ScreenProvider

data object HistoryTabDestination : ScreenProvider

data object StartTabDestination : ScreenProvider

data object ProductAnalysisDestination : ScreenProvider

data object StickerListDestination : ScreenProvider

data object DialogDestination : ScreenProvider

// the Community tab (app/community8/CommunityTab) of the tab host's bottom bar.
data object CommunityTabDestination : ScreenProvider
