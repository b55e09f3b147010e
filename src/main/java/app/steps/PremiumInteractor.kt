package app.steps

import app.premium2.PremiumStatus
import kotlinx.coroutines.flow.Flow

/** The user's premium (subscription) status and the free-use counters that lead to the paywall. */
interface PremiumInteractor {
    /** The current status; isRefreshing while it is being synced with the store. */
    suspend fun getStatus(): PremiumStatus

    /** Whether the user is premium, each time that changes. */
    fun isPremium(): Flow<Boolean>

    /** Syncs the status with the store. */
    suspend fun refreshPremiumStatus()

    suspend fun increaseProductScanCount()

    suspend fun incrementProductsSearchCount()
}
