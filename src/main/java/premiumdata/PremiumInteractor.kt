package premiumdata

/**
 * The premium status interactor (app.steps.PremiumInteractor) as the loot box's view model takes it: with the
 * premium won in the mystery game's loot box, which the app grants on this device itself (no purchase).
 */
interface PremiumInteractor : app.steps.PremiumInteractor {
    fun activateWinPremium()
}
