/*
 * Passes a batch of product ids to DeleteRecentTask inside one Room transaction, in one of two
 * forms chosen by kind: 0 sends the ids' raw values with mode 1, and any other kind sends
 * timestamped HistoryRecentEntity rows with mode 0.
 */
package app.tasks2

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.data.DeleteRecentTask
import app.data.MultiTypeHandler
import history2.HistoryRecentEntity
import product3.ProductId

class BatchSaveLambda(val owner: ItemSyncRepository, val items: List<ProductId>, val kind: Int) {
    suspend fun run() {
        val holder = owner.localDataSource
        when (kind) {
            0 -> {
                val names = items.map { it.value }
                // The holder's second part must be a MultiTypeHandler whose primary is a
                // RoomDatabase, or the casts throw ClassCastException.
                val e = holder.second as MultiTypeHandler
                (e.primary as RoomDatabase).withTransaction { DeleteRecentTask(e, ArrayList<Any?>(names), 1).call() }
            }
            else -> {
                // Each entity reads the clock on its own, so items in one batch can get slightly
                // different timestamps.
                val entries = items.map { HistoryRecentEntity(it.value, System.currentTimeMillis()) }
                val e = holder.second as MultiTypeHandler
                (e.primary as RoomDatabase).withTransaction { DeleteRecentTask(e, ArrayList<Any?>(entries), 0).call() }
            }
        }
    }
}
