/*
 * Runs a RatingDaoTask carrying rating and 0 inside a transaction on the DAO's database, reached
 * by casting owner's localSource to RatingLocalSource and its dao to RatingDao.
 */
package app.tasks2

import database.SqlDatabase
import reviewdao.RatingDao
import reviewdao.RatingDaoTask
import reviewdao.RatingLocalSource
import reviewdao.RatingStore
import transaction.Transactions

class RatingSyncAction(private val owner: RatingStore, private val rating: Double) {
    suspend fun sync() {
        val localSource = owner.localSource as RatingLocalSource
        val dao = localSource.dao as RatingDao
        Transactions.runInTransaction(dao.db as SqlDatabase, RatingDaoTask(dao, rating, 0))
    }
}
