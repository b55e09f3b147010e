package app.data

import androidx.room.RoomDatabase

/**
 * The database's DAO for photo searches (`image_search` and its `image_search_score` rows).
 * [statement] clears the scores before a new search's results are stored.
 */
class DaoHolder3(@JvmField val database: RoomDatabase) {

    /** DELETE FROM image_search_score */
    @JvmField
    val statement = DeleteQueryProvider(database, 12)
}
