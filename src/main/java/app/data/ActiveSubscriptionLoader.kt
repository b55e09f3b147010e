/*
 * Reads at most one active-subscription row through a cursor from e_2.R on dao.database and maps
 * it to an ActiveSubscription, or returns null when the query yields no rows. Both branches of
 * call map the columns the same way. kind only decides when query.B() runs: nonzero kinds run it
 * after every call, and kind 0 runs it only from finalize.
 */
package app.data

import app.productui.ProductUiUtils
import app.sync.EncodingHelper
import h7.t_2
import h7.x_2
import java.util.concurrent.Callable
import s30.e_2
import subscription.ActiveSubscription
import subscription.SubscriptionProvider
import subscription.SubscriptionStatus

/**
 * kind is read only in call and finalize, and any nonzero value behaves the same; a nonzero kind
 * has already passed query to B by the time its first call returns.
 */
class ActiveSubscriptionLoader(
    val dao: SwitchingProvider,
    val query: x_2,
    val kind: Int
) : Callable<Any?> {

    /**
     * Only the first row is used and any later rows are ignored. The cursor is closed in finally
     * on both paths, including when a column lookup or an enum parse throws.
     */
    override fun call(): Any? {
        if (kind == 0) {
            val cursor = e_2.R(dao.database as t_2, query, false)
            try {
                val isPremiumIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_premium")
                val statusIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "status")
                val endPeriodIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "end_period")
                val providerIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "provider")
                val idIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "id")
                if (cursor.moveToFirst()) {
                    // The flag is stored as an integer, so any nonzero value, such as 1, maps to
                    // true and 0 maps to false.
                    val isPremium = cursor.getInt(isPremiumIdx) != 0
                    // A NULL column stays null. Any other text must match a SubscriptionStatus
                    // constant name exactly, because valueOf throws IllegalArgumentException
                    // otherwise, for example on a lowercase spelling.
                    val status = if (cursor.isNull(statusIdx)) null else SubscriptionStatus.valueOf(cursor.getString(statusIdx))
                    val endPeriod = EncodingHelper.instantFromMillis(cursor.getLong(endPeriodIdx))
                    val provider = if (cursor.isNull(providerIdx)) null else SubscriptionProvider.valueOf(cursor.getString(providerIdx))
                    val result = ActiveSubscription(isPremium, status, endPeriod, provider)
                    // id is assigned after construction rather than passed to the
                    // ActiveSubscription constructor.
                    result.id = cursor.getLong(idIdx)
                    return result
                }
                return null
            } finally {
                cursor.close()
            }
        }
        val cursor = e_2.R(dao.database as t_2, query, false)
        try {
            val isPremiumIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "is_premium")
            val statusIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "status")
            val endPeriodIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "end_period")
            val providerIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "provider")
            val idIdx = ProductUiUtils.getColumnIndexOrThrow(cursor, "id")
            if (cursor.moveToFirst()) {
                val isPremium = cursor.getInt(isPremiumIdx) != 0
                val status = if (cursor.isNull(statusIdx)) null else SubscriptionStatus.valueOf(cursor.getString(statusIdx))
                val endPeriod = EncodingHelper.instantFromMillis(cursor.getLong(endPeriodIdx))
                val provider = if (cursor.isNull(providerIdx)) null else SubscriptionProvider.valueOf(cursor.getString(providerIdx))
                val result = ActiveSubscription(isPremium, status, endPeriod, provider)
                result.id = cursor.getLong(idIdx)
                return result
            }
            return null
        } finally {
            cursor.close()
            // This runs after cursor.close(), so query reaches B only once the cursor is done, and
            // it still runs when mapping throws.
            query.B()
        }
    }

    // Kind 0 keeps the query for repeated calls and releases it only when collected.
    fun finalize() {
        if (kind == 0) {
            query.B()
        }
    }
}
