package premium

import results.PremiumResult

/** What the loot box screen's view model asks its screen to do once. */
sealed interface PremiumEffect

/** The box was put back to be shaken again. */
data object RestartStarted : PremiumEffect

/** The loot box screen closes with its outcome: premium won or not. */
data class PremiumClosed(val result: PremiumResult) : PremiumEffect

/** The subscription screen opens (the user has no premium and won none). */
data class OpenSubscription(val isWinPremium: Boolean) : PremiumEffect
