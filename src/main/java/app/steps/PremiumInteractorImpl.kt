package app.steps

import android.content.SharedPreferences
import app.premium2.PremiumStatus
import app.repository.PremiumRepository
import app.subscription.isExpired
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The app's PremiumInteractor: the user is premium while the backend's stored subscription
 * ([PremiumRepository], the active_subscription table) is active and its period has not ended, as the skin helper
 * judges it; with no subscription stored the user is unpaid. A refresh asks the backend again and reports
 * isRefreshing until it is done. The product scans and searches the user makes are counted in [counters].
 */
class PremiumInteractorImpl(
    private val premiumRepository: PremiumRepository,
    private val counters: SharedPreferences,
) : premiumdata.PremiumInteractor {

    private val premium = MutableStateFlow(false)

    private val refreshing = MutableStateFlow(false)

    override suspend fun getStatus(): PremiumStatus = PremiumStatus(readStored(), refreshing.value)

    override fun isPremium(): Flow<Boolean> = flow {
        readStored()
        emitAll(premium)
    }.distinctUntilChanged()

    override suspend fun refreshPremiumStatus() {
        refreshing.value = true
        try {
            premiumRepository.refreshSubscription()
            readStored()
        } finally {
            refreshing.value = false
        }
    }

    override suspend fun increaseProductScanCount() = count(PRODUCT_SCAN_COUNT)

    override suspend fun incrementProductsSearchCount() = count(PRODUCTS_SEARCH_COUNT)

    private suspend fun readStored(): Boolean {
        val info = premiumRepository.getSubscriptionStatus()
        return (info.isPremium && !info.isExpired()).also { premium.value = it }
    }

    private fun count(key: String) {
        synchronized(counters) {
            counters.edit().putInt(key, counters.getInt(key, 0) + 1).apply()
        }
    }

    // the loot box's premium
    /**
     * Records the premium won in the mystery game's loot box. The purchase check stays in force: the user is premium
     * only while the backend's subscription is (a won reward reaches the app that way, on the next refresh), so the
     * record makes no one premium by itself.
     */
    override fun activateWinPremium() {
        synchronized(counters) {
            counters.edit().putBoolean(WIN_PREMIUM, true).apply()
        }
    }

    companion object {
        const val WIN_PREMIUM = "win_premium"
        const val PRODUCT_SCAN_COUNT = "product_scan_count"
        const val PRODUCTS_SEARCH_COUNT = "products_search_count"
    }
}
