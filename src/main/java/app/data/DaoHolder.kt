package app.data

import androidx.room.RoomDatabase

/**
 * The database's DAO for the user's own reviews (`my_review` and its paging keys). The statements are
 * the shared delete statements of [DeleteQueryProvider]: TransactionCallable runs [deleteQueryProvider]
 * (kind 0) and [clearQueryProvider]; the sync callables bind a review id to [deleteStatement].
 */
class DaoHolder(@JvmField val database: RoomDatabase) {

    /** DELETE FROM my_review */
    @JvmField
    val deleteQueryProvider = DeleteQueryProvider(database, 13)

    /** DELETE FROM my_review_remote_keys */
    @JvmField
    val clearQueryProvider = DeleteQueryProvider(database, 14)

    /** DELETE FROM my_review WHERE review_id = ? */
    @JvmField
    val deleteStatement = DeleteQueryProvider(database, 15)
}
