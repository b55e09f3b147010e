/*
 * Runs a prepared user query on the monitor's database and maps every row of the result into a
 * ReviewModel, returning the rows as a list. call first looks up each column's position by name,
 * then walks the cursor row by row. Along the way it turns NULL columns into null, restores enum
 * columns with valueOf and parses the status through the monitor. All four branches map rows in
 * the same way and differ only in cleanup. Variants 0, 2 and any value other than 1 release the
 * query when the call ends. Variant 1 keeps the query, so the same callable can run again.
 */
package app.data

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.db.DbUtil
import app.productui.ProductUiUtils
import app.user.ActiveState
import app.user.ReviewModel
import app.user.SynchronizationType
import app.user.UserType
import java.util.concurrent.Callable

/**
 * __db is used both for its source database and as the owner of the status parser. call executes
 * _statement as it stands, so any arguments must be bound before it runs.
 */
class UserListCallable(
    val __db: NetworkMonitor,
    val _statement: RoomSQLiteQuery,
    val variant: Int,
) : Callable<Any?> {

    // variant 1 keeps the query alive across calls and releases it only here
    protected fun finalize() {
        // finalize runs only when the garbage collector reclaims this object, so variant 1's query
        // is not handed back to Room until then.
        if (this.variant == 1) {
            _statement.release()
        }
    }

    /**
     * The result is a List of ReviewModel typed as Any?. When the query matches no rows, the list
     * is empty, never null.
     */
    override fun call(): Any? {
        when (this.variant) {
            0 -> {
                // source must be a RoomDatabase, or the cast throws ClassCastException before any
                // cursor is opened.
                val _cursor: Cursor = DbUtil.query(this.__db.source as RoomDatabase, this._statement, false)
                try {
                    // Column positions are looked up by name once, before the loop, so each row
                    // reads by stored position and does not depend on the order of columns in the
                    // query.
                    val userIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "user_id")
                    val serverUserIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "server_user_id")
                    val emailIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "email")
                    val nameIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "name")
                    val avatarIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "avatar_id")
                    val notificationTokenIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "notification_token")
                    val typeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "type")
                    val synchronizationTypeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "synchronization_type")
                    val statusIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "status")
                    val createdTimestampIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "created_timestamp")
                    // The list is sized to the cursor's row count up front, so adding rows never
                    // makes it grow. For example, 12 rows give a capacity of 12.
                    val _result = ArrayList<ReviewModel>(_cursor.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0, and the call returns false after the last row. An empty result skips the
                    // loop.
                    while (_cursor.moveToNext()) {
                        val _item: ReviewModel
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(userIdIdx)
                        // getInt cannot return null, so isNull is checked first to keep an absent
                        // server id as null instead of a number.
                        val _tmpServerUserId: Int?
                        if (_cursor.isNull(serverUserIdIdx)) {
                            _tmpServerUserId = null
                        } else {
                            _tmpServerUserId = _cursor.getInt(serverUserIdIdx)
                        }
                        val _tmpEmail: String
                        _tmpEmail = _cursor.getString(emailIdx)
                        val _tmpName: String
                        _tmpName = _cursor.getString(nameIdx)
                        val _tmpAvatarId: Int
                        _tmpAvatarId = _cursor.getInt(avatarIdIdx)
                        // The notification token is nullable too, and a NULL column gives null in
                        // the model.
                        val _tmpNotificationToken: String?
                        if (_cursor.isNull(notificationTokenIdx)) {
                            _tmpNotificationToken = null
                        } else {
                            _tmpNotificationToken = _cursor.getString(notificationTokenIdx)
                        }
                        val _tmpType: UserType
                        // valueOf throws IllegalArgumentException for text that is not an exact
                        // constant name. That ends the whole call, not only this row, and the
                        // finally still runs.
                        _tmpType = UserType.valueOf(_cursor.getString(typeIdx))
                        val _tmpSynchronizationType: SynchronizationType
                        _tmpSynchronizationType = SynchronizationType.valueOf(_cursor.getString(synchronizationTypeIdx))
                        val _tmpStatus: ActiveState
                        // status is parsed by the monitor rather than by valueOf, matching how
                        // UserInsertAdapter writes it through the monitor's activeStateToString.
                        _tmpStatus = NetworkMonitor.parseActiveState(this.__db, _cursor.getString(statusIdx))
                        val _tmpCreatedTimestamp: Long
                        _tmpCreatedTimestamp = _cursor.getLong(createdTimestampIdx)
                        // Arguments follow the constructor's positional order, so adding a field
                        // to ReviewModel means adding a read here in the same place.
                        _item = ReviewModel(_tmpUserId, _tmpServerUserId, _tmpEmail, _tmpName, _tmpAvatarId, _tmpNotificationToken, _tmpType, _tmpSynchronizationType, _tmpStatus, _tmpCreatedTimestamp)
                        _result.add(_item)
                    }
                    // Returning inside try still runs finally, so the cursor is closed before the
                    // caller gets the list.
                    return _result
                } finally {
                    _cursor.close()
                    // Releasing hands the query back to Room, so after this a callable of this
                    // variant must not be called again.
                    _statement.release()
                }
            }
            // Maps rows exactly as variant 0 does, and only the cleanup differs.
            1 -> {
                // Each call runs the query again and gets a new cursor, so repeated calls start
                // reading from before the first row.
                val _cursor: Cursor = DbUtil.query(this.__db.source as RoomDatabase, this._statement, false)
                try {
                    val userIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "user_id")
                    val serverUserIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "server_user_id")
                    val emailIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "email")
                    val nameIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "name")
                    val avatarIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "avatar_id")
                    val notificationTokenIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "notification_token")
                    val typeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "type")
                    val synchronizationTypeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "synchronization_type")
                    val statusIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "status")
                    val createdTimestampIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "created_timestamp")
                    val _result = ArrayList<ReviewModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ReviewModel
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(userIdIdx)
                        val _tmpServerUserId: Int?
                        if (_cursor.isNull(serverUserIdIdx)) {
                            _tmpServerUserId = null
                        } else {
                            _tmpServerUserId = _cursor.getInt(serverUserIdIdx)
                        }
                        val _tmpEmail: String
                        _tmpEmail = _cursor.getString(emailIdx)
                        val _tmpName: String
                        _tmpName = _cursor.getString(nameIdx)
                        val _tmpAvatarId: Int
                        _tmpAvatarId = _cursor.getInt(avatarIdIdx)
                        val _tmpNotificationToken: String?
                        if (_cursor.isNull(notificationTokenIdx)) {
                            _tmpNotificationToken = null
                        } else {
                            _tmpNotificationToken = _cursor.getString(notificationTokenIdx)
                        }
                        val _tmpType: UserType
                        _tmpType = UserType.valueOf(_cursor.getString(typeIdx))
                        val _tmpSynchronizationType: SynchronizationType
                        _tmpSynchronizationType = SynchronizationType.valueOf(_cursor.getString(synchronizationTypeIdx))
                        val _tmpStatus: ActiveState
                        _tmpStatus = NetworkMonitor.parseActiveState(this.__db, _cursor.getString(statusIdx))
                        val _tmpCreatedTimestamp: Long
                        _tmpCreatedTimestamp = _cursor.getLong(createdTimestampIdx)
                        _item = ReviewModel(_tmpUserId, _tmpServerUserId, _tmpEmail, _tmpName, _tmpAvatarId, _tmpNotificationToken, _tmpType, _tmpSynchronizationType, _tmpStatus, _tmpCreatedTimestamp)
                        _result.add(_item)
                    }
                    // Each call builds a new list, so lists returned by earlier calls are not
                    // changed by later ones.
                    return _result
                } finally {
                    // Only the cursor is closed here, so the query stays usable for the next call.
                    _cursor.close()
                }
            }
            // Same as variant 0, including releasing the query when the call ends.
            2 -> {
                val _cursor: Cursor = DbUtil.query(this.__db.source as RoomDatabase, this._statement, false)
                try {
                    val userIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "user_id")
                    val serverUserIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "server_user_id")
                    val emailIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "email")
                    val nameIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "name")
                    val avatarIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "avatar_id")
                    val notificationTokenIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "notification_token")
                    val typeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "type")
                    val synchronizationTypeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "synchronization_type")
                    val statusIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "status")
                    val createdTimestampIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "created_timestamp")
                    val _result = ArrayList<ReviewModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ReviewModel
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(userIdIdx)
                        val _tmpServerUserId: Int?
                        if (_cursor.isNull(serverUserIdIdx)) {
                            _tmpServerUserId = null
                        } else {
                            _tmpServerUserId = _cursor.getInt(serverUserIdIdx)
                        }
                        val _tmpEmail: String
                        _tmpEmail = _cursor.getString(emailIdx)
                        val _tmpName: String
                        _tmpName = _cursor.getString(nameIdx)
                        val _tmpAvatarId: Int
                        _tmpAvatarId = _cursor.getInt(avatarIdIdx)
                        val _tmpNotificationToken: String?
                        if (_cursor.isNull(notificationTokenIdx)) {
                            _tmpNotificationToken = null
                        } else {
                            _tmpNotificationToken = _cursor.getString(notificationTokenIdx)
                        }
                        val _tmpType: UserType
                        _tmpType = UserType.valueOf(_cursor.getString(typeIdx))
                        val _tmpSynchronizationType: SynchronizationType
                        _tmpSynchronizationType = SynchronizationType.valueOf(_cursor.getString(synchronizationTypeIdx))
                        val _tmpStatus: ActiveState
                        _tmpStatus = NetworkMonitor.parseActiveState(this.__db, _cursor.getString(statusIdx))
                        val _tmpCreatedTimestamp: Long
                        _tmpCreatedTimestamp = _cursor.getLong(createdTimestampIdx)
                        _item = ReviewModel(_tmpUserId, _tmpServerUserId, _tmpEmail, _tmpName, _tmpAvatarId, _tmpNotificationToken, _tmpType, _tmpSynchronizationType, _tmpStatus, _tmpCreatedTimestamp)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Once the query is released, this callable has no usable query for another
                    // call.
                    _statement.release()
                }
            }
            else -> {
                // Every variant other than 0, 1 and 2 lands here, including negative values, and
                // behaves as variant 0.
                val _cursor: Cursor = DbUtil.query(this.__db.source as RoomDatabase, this._statement, false)
                try {
                    val userIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "user_id")
                    val serverUserIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "server_user_id")
                    val emailIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "email")
                    val nameIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "name")
                    val avatarIdIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "avatar_id")
                    val notificationTokenIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "notification_token")
                    val typeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "type")
                    val synchronizationTypeIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "synchronization_type")
                    val statusIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "status")
                    val createdTimestampIdx: Int = ProductUiUtils.getColumnIndexOrThrow(_cursor, "created_timestamp")
                    val _result = ArrayList<ReviewModel>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ReviewModel
                        val _tmpUserId: String
                        _tmpUserId = _cursor.getString(userIdIdx)
                        val _tmpServerUserId: Int?
                        if (_cursor.isNull(serverUserIdIdx)) {
                            _tmpServerUserId = null
                        } else {
                            _tmpServerUserId = _cursor.getInt(serverUserIdIdx)
                        }
                        val _tmpEmail: String
                        _tmpEmail = _cursor.getString(emailIdx)
                        val _tmpName: String
                        _tmpName = _cursor.getString(nameIdx)
                        val _tmpAvatarId: Int
                        _tmpAvatarId = _cursor.getInt(avatarIdIdx)
                        val _tmpNotificationToken: String?
                        if (_cursor.isNull(notificationTokenIdx)) {
                            _tmpNotificationToken = null
                        } else {
                            _tmpNotificationToken = _cursor.getString(notificationTokenIdx)
                        }
                        val _tmpType: UserType
                        _tmpType = UserType.valueOf(_cursor.getString(typeIdx))
                        val _tmpSynchronizationType: SynchronizationType
                        _tmpSynchronizationType = SynchronizationType.valueOf(_cursor.getString(synchronizationTypeIdx))
                        val _tmpStatus: ActiveState
                        _tmpStatus = NetworkMonitor.parseActiveState(this.__db, _cursor.getString(statusIdx))
                        val _tmpCreatedTimestamp: Long
                        _tmpCreatedTimestamp = _cursor.getLong(createdTimestampIdx)
                        _item = ReviewModel(_tmpUserId, _tmpServerUserId, _tmpEmail, _tmpName, _tmpAvatarId, _tmpNotificationToken, _tmpType, _tmpSynchronizationType, _tmpStatus, _tmpCreatedTimestamp)
                        _result.add(_item)
                    }
                    // An empty result returns an empty list here too, after the cursor is closed
                    // and the query released.
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        }
    }
}
