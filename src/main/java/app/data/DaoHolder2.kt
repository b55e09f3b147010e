package app.data

import androidx.room.RoomDatabase

/**
 * The database's DAO for the stored sign-in sessions (`authorization_session`). [deleteStatement]
 * removes one session: the caller binds the user id at 1 and the user type at 2.
 */
class DaoHolder2(@JvmField val database: RoomDatabase) {

    /** DELETE FROM authorization_session WHERE user_id = ? AND user_type = ? */
    @JvmField
    val deleteStatement = DeleteQueryProvider(database, 1)
}

/** The sign-in session DAO under the name TaggedDelegate (tag 12) keeps it by. */
typealias AuthorizationSessionDao = DaoHolder2
