/*
 * Runs one of three review database tasks against DAOs taken from owner, chosen by kind. Kind 0
 * runs a TransactionCallable on a DaoHolder's database. Kind 1 reads at most one row of
 * my_review_remote_keys and returns the callable's result. Any other kind runs a
 * ProductSessionHandler in a transaction on a ReviewDao's database. Only kind 1 returns a value;
 * the other kinds yield Unit.
 */
package app.tasks2

import android.os.CancellationSignal
import app.chat.list.UiHelpers
import app.data.DaoHolder
import app.data.ProductSessionHandler
import app.data.ReviewDao
import app.data.ReviewQueryCallable
import app.data.TransactionCallable
import app.review2.TaggedWrapper
import app.util.AppHelpers
import app.codec2.AppUtils
import app.wrapper.DaoWrapper
import com.google.firebase.messaging.s_2

class ReviewSyncWork(
    private val owner: s_2,
    private val kind: Int,
) {
    suspend operator fun invoke(): Any? = when (kind) {
        0 -> syncTransactions()

        1 -> syncReviewQueries()

        else -> syncProducts()
    }

    private suspend fun syncTransactions() {
        val wrapper = owner.d

        // Kinds 0 and 1 both need this wrapper to be a TaggedWrapper whose payload is a DaoHolder;
        // otherwise the casts throw.
        val payload = (wrapper as TaggedWrapper).payload

        val holder = payload as DaoHolder

        val database = holder.database

        UiHelpers.runCallable(database, TransactionCallable(holder, 0))
    }

    private suspend fun syncReviewQueries(): Any? {
        val wrapper = owner.d

        val payload = (wrapper as TaggedWrapper).payload

        val holder = payload as DaoHolder
        val db = holder.database

        val query = AppHelpers.obtainQuery(
            0,
            """
            SELECT * FROM my_review_remote_keys
            LIMIT 1
        """,
        )

        // A new signal is created on each call and is never cancelled here, so the query always
        // runs to completion.
        val signal = CancellationSignal()

        return UiHelpers.runCallableWithCancellation(
            db,
            false,
            signal,
            ReviewQueryCallable(holder = holder, query = query, action = 0),
        )
    }

    private suspend fun syncProducts() {
        // This branch reads a different member of owner, which must be a DaoWrapper holding a
        // ReviewDao.
        val wrapper = owner.b

        val dao = (wrapper as DaoWrapper).dao

        val holder = dao as ReviewDao

        val db = holder.database

        val handler = ProductSessionHandler(holder = holder, desc = 0)

        AppUtils.performTransaction(db = db, block = handler)
    }
}
