package app.banner.strategy

import app.async.BannerInteractor
import app.billing.LocalBillingManager
import app.entrypoint.BannerEntryPoint
import javax.inject.Provider

/** What a banner screen shows and how it buys: the page's URL and the purchase of one of its products. */
interface BannerStrategy {
    suspend fun getUrl(): String

    suspend fun purchase(productId: String)
}

/**
 * The banner screen's strategies: the main one (the start banner) and the first-launch one (the banner of the
 * screen's own entry point).
 */
class BannerStrategyFactory(
    val mainStrategyProvider: Provider<BannerStrategy>,
    val firstLaunchStrategyProvider: Provider<BannerStrategy>,
)

/**
 * The banner of [entryPoint]: its page from the interactor (the downloaded Remote Config banner, else the bundled
 * one); a purchase starts the store's purchase flow.
 */
class EntryPointBannerStrategy(
    private val entryPoint: BannerEntryPoint,
    private val bannerInteractor: BannerInteractor,
    private val localBillingManager: LocalBillingManager,
) : BannerStrategy {
    override suspend fun getUrl(): String = bannerInteractor.resolveBannerUrl(entryPoint)

    override suspend fun purchase(productId: String) = localBillingManager.fetchPage(productId)
}
