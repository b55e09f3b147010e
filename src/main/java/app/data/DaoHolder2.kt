package app.data

import androidx.room.RoomDatabase

/**
 * The database's DAO for the stored sign-in sessions (`authorization_session`). [deleteStatement]
 * removes one session: the caller binds the user id at 1 and the user type at 2; [sessionAdapter] stores one.
 */
class DaoHolder2(@JvmField val database: RoomDatabase) {

    /** DELETE FROM authorization_session WHERE user_id = ? AND user_type = ? */
    @JvmField
    val deleteStatement = DeleteQueryProvider(database, 1)

    /** Upserts a session: INSERT INTO authorization_session, or its UPDATE when the (user_id, user_type) row exists. */
    @JvmField
    val sessionAdapter = EntityInsertionAdapter(EntityInsertAdapter(database, 1, false), StatementUpdateAdapter(database as h7.t_2, 1))
}

/** The sign-in session DAO under the name TaggedDelegate (tag 12) keeps it by. */
typealias AuthorizationSessionDao = DaoHolder2
