package app.repository

import app.data.ActiveSubscriptionLoader
import app.data.DeleteQueryProvider
import app.data.Holder
import app.network3.ApiService
import app.premium2.SubscriptionStatusInfo
import app.serializers3.CurrentSubscriptionResponse
import com.cyridex.database.OnSkinDatabase
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import subscription.ActiveSubscription
import subscription.SubscriptionStatus

/**
 * The user's subscription as the backend knows it (GET auth/v1/subscriptions/), kept in the active_subscription
 * table (its DAO: app.data.Holder). A refresh replaces the stored row with the backend's answer (none when the
 * backend has no subscription); a failed refresh keeps the stored row. Only an active subscription is premium.
 */
class PremiumRepository(
    private val apiService: ApiService,
    database: OnSkinDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val dao = Holder(database)

    suspend fun refreshSubscription() {
        val response = apiService.fetchSubscriptions().getOrElse { return }
        withContext(ioDispatcher) { store(response) }
    }

    /** The stored subscription; with none stored, not premium and expired since Instant.MIN. */
    suspend fun getSubscriptionStatus(): SubscriptionStatusInfo = withContext(ioDispatcher) {
        val query = h7.x_2.a("SELECT * FROM active_subscription LIMIT 1", 0)
        val row = ActiveSubscriptionLoader(dao, query, 1).call() as ActiveSubscription?
        if (row != null) SubscriptionStatusInfo(row.isPremium, row.endPeriod) else SubscriptionStatusInfo(false, Instant.MIN)
    }

    @Suppress("UNCHECKED_CAST")
    private fun store(response: CurrentSubscriptionResponse?) {
        val database = dao.first as OnSkinDatabase
        database.runInTransaction {
            val delete = dao.second as DeleteQueryProvider
            val statement = delete.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                delete.release(statement)
            }
            if (response != null) {
                (dao.third as androidx.room.EntityUpsertionAdapter<Any>).upsert(
                    ActiveSubscription(
                        isPremium = response.status == app.serializers3.SubscriptionStatus.ACTIVE,
                        status = SubscriptionStatus.valueOf(response.status.name),
                        endPeriod = response.endPeriod.toInstant(),
                        provider = response.provider,
                    )
                )
            }
        }
    }
}
