/*
 * Builds Room insert statements for two tables, `user` and `user_review_message`, from one adapter
 * class. The owner object supplies the enum-to-text converters: bind casts it to NetworkMonitor
 * for users and to ReviewDao for review messages, so the owner's type must match the variant or
 * bind throws. Nullable fields are bound with bindNull, so the column holds SQL NULL.
 */
package app.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.review.model.UserReviewMessageEntity
import app.user.ReviewModel

// variant 0 inserts users (owner is the user DAO), otherwise review messages (owner is the review DAO)
class UserInsertAdapter(
    val owner: Any,
    database: RoomDatabase,
    val variant: Int,
) : EntityInsertionAdapter<Any>(database) {

    /**
     * Only 0 selects the user table, and every other value inserts a review message.
     */
    override fun createQuery(): String {
        return if (this.variant == 0) {
            "INSERT INTO `user` (`user_id`,`server_user_id`,`email`,`name`,`avatar_id`,`notification_token`,`type`,`synchronization_type`,`status`,`created_timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        } else {
            "INSERT INTO `user_review_message` (`message_review_id`,`text`,`translated_text`,`type`,`translation_type`,`translation_in_progress`) VALUES (?,?,?,?,?,?)"
        }
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        if (this.variant == 0) {
            val value = entity as ReviewModel
            val networkMonitor = this.owner as NetworkMonitor
            statement.bindString(1, value.userId)
            // A missing server id is stored as NULL. Otherwise the Int is widened to a long.
            if (value.serverUserId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, value.serverUserId.toLong())
            }
            statement.bindString(3, value.email)
            statement.bindString(4, value.name)
            statement.bindLong(5, value.avatarId.toLong())
            if (value.notificationToken == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, value.notificationToken)
            }
            // type and synchronizationType are stored by enum constant name, which
            // UserListCallable turns back with valueOf, so renaming a constant makes stored rows
            // unreadable.
            statement.bindString(7, value.type.name)
            statement.bindString(8, value.synchronizationType.name)
            // status is stored as the string the monitor's converter returns, not by enum name.
            statement.bindString(9, NetworkMonitor.activeStateToString(networkMonitor, value.status))
            statement.bindLong(10, value.createdTimestamp)
        } else {
            val value = entity as UserReviewMessageEntity
            val reviewDao = this.owner as ReviewDao
            statement.bindString(1, value.reviewId)
            statement.bindString(2, value.text)
            if (value.translatedText == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, value.translatedText)
            }
            statement.bindString(4, ReviewDao.expansionToString(reviewDao, value.type))
            statement.bindString(5, ReviewDao.translationTypeToString(reviewDao, value.translationType))
            // SQLite has no Boolean type, so the flag is stored as 1 or 0. For example, true
            // becomes 1.
            statement.bindLong(6, (if (value.translationInProgress) 1 else 0).toLong())
        }
    }
}

/** NetworkMonitor's `user` insert (UserInsertAdapter variant 0, owned by the monitor for its status converter). */
typealias InsertBinding = UserInsertAdapter

/** The review DAO's user_review_message insert (variant 1, with the DAO as owner). */
typealias ReviewInsertAdapter = UserInsertAdapter
