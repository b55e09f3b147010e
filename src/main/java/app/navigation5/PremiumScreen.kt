package app.navigation5

import app.premium.PremiumSource

/** The premium (subscription) screen, opened from [source]. */
data class PremiumScreen(val source: PremiumSource) : NavigationScreen()
