/*
 * Supplies UPDATE statements for three tables, picked by kind: 0 updates community_message, 1
 * updates user, and any other value updates user_review_message. b() returns the SQL for the kind,
 * and d() binds one entity's fields to that SQL's placeholders in the same order, finishing with
 * the key columns of the WHERE clause. d() casts both value and dao to the types its kind expects,
 * so an adapter must only be given entities of its own kind. The dao supplies the date formatter
 * and the enum-to-string converters. The typealiases and extension members below give the names
 * d() uses.
 */
package app.data

import app.community5.CommunityMessageEntity
import app.review.model.UserReviewMessageEntity
import user.ReviewModel
import o7.x
import o7.l
import o7.M
import o7.s

/**
 * dao is untyped and cast inside d() per kind: ForumDao for 0, SessionStore for 1, Dao otherwise.
 */
class EntityUpdateAdapter(val dao: Any?, database: h7.t_2, val kind: Int) : h7.f_2<Any>(database) {

    override fun b(): String {
        return when (kind) {
            0 -> "UPDATE `community_message` SET `internal_message_id` = ?,`server_message_id` = ?,`parent_id` = ?,`text` = ?,`user_id` = ?,`user_avatar` = ?,`total_likes` = ?,`total_replies` = ?,`status` = ?,`is_deleted` = ?,`is_liked` = ?,`published_at` = ? WHERE `internal_message_id` = ?"
            1 -> "UPDATE `user` SET `user_id` = ?,`server_user_id` = ?,`email` = ?,`name` = ?,`avatar_id` = ?,`notification_token` = ?,`type` = ?,`synchronization_type` = ?,`status` = ?,`created_timestamp` = ? WHERE `user_id` = ? AND `type` = ?"
            else -> "UPDATE `user_review_message` SET `message_review_id` = ?,`text` = ?,`translated_text` = ?,`type` = ?,`translation_type` = ?,`translation_in_progress` = ? WHERE `message_review_id` = ?"
        }
    }

    override fun d(
        statement: o7.j_2,
        value: Any
    ) {
        // Positions mirror the placeholders of b(); a kind that does not match the entity throws
        // ClassCastException at the first cast.
        when (kind) {
            0 -> {
                val entity = value as CommunityMessageEntity
                val dao = dao as ForumDao
                // internalMessageId is bound twice, at 1 as the new value and at 13 as the WHERE
                // key, so the row is matched by its own id.
                statement.x(1, entity.internalMessageId.toLong())
                val serverId = entity.serverMessageId
                // A null serverMessageId goes to position 2 through M rather than x.
                if (serverId == null) {
                    statement.M(2)
                } else {
                    statement.x(2, serverId.toLong())
                }
                statement.x(3, entity.parentId.toLong())
                statement.l(4, entity.text)
                statement.x(5, entity.userId.toLong())
                statement.l(6, entity.userAvatar)
                statement.x(7, entity.totalLikes.toLong())
                statement.x(8, entity.totalReplies.toLong())
                val _tmpStatus = entity.status
                // Enum columns store the constant's name, so renaming an enum constant changes
                // what is written.
                statement.l(9, _tmpStatus.name)
                // Booleans are written as 1 or 0; isDeleted true writes 1.
                val _tmp = if (entity.isDeleted) 1 else 0
                statement.x(10, _tmp.toLong())
                val _tmp1 = if (entity.isLiked) 1 else 0
                statement.x(11, _tmp1.toLong())
                // published_at is written as text produced by the DAO's formatter.
                statement.l(12, dao.dateConverter.format(entity.publishedAt))
                statement.x(13, entity.internalMessageId.toLong())
            }

            1 -> {
                val entity = value as ReviewModel
                val dao = dao as SessionStore
                statement.l(1, entity.userId)
                val id = entity.serverUserId
                if (id == null) {
                    statement.M(2)
                } else {
                    statement.x(2, id.toLong())
                }
                statement.l(3, entity.email)
                statement.l(4, entity.name)
                statement.x(5, entity.avatarId.toLong())
                val notificationToken = entity.notificationToken
                if (notificationToken == null) {
                    statement.M(6)
                } else {
                    statement.l(6, notificationToken)
                }
                val _tmpType = entity.type
                statement.l(7, _tmpType.name)
                val _tmpSynchronizationType = entity.synchronizationType
                statement.l(8, _tmpSynchronizationType.name)
                // Unlike type and synchronization_type, status is converted through the DAO rather
                // than by its name.
                statement.l(9, SessionStore.statusToString(dao, entity.status))
                statement.x(10, entity.createdTimestamp.toLong())
                // user_id and type are bound again as the WHERE pair, type reusing the same value
                // as position 7.
                statement.l(11, entity.userId)
                statement.l(12, _tmpType.name)
            }

            else -> {
                val entity = value as UserReviewMessageEntity
                val dao = dao as Dao
                statement.l(1, entity.messageReviewId)
                statement.l(2, entity.text)
                val translatedText = entity.translatedText
                if (translatedText == null) {
                    statement.M(3)
                } else {
                    statement.l(3, translatedText)
                }
                // type and translation_type are converted through the DAO's helpers rather than by
                // enum name.
                statement.l(4, Dao.typeToString(dao, entity.type))
                statement.l(5, Dao.translationTypeToString(dao, entity.translationType))
                val _tmp = if (entity.translationInProgress) 1 else 0
                statement.x(6, _tmp.toLong())
                // messageReviewId fills both position 1 and the WHERE key at 7.
                statement.l(7, entity.messageReviewId)
            }
        }
    }
}

/** NetworkMonitor's `user` update (EntityUpdateAdapter kind 1). */
typealias UpdateBinding = EntityUpdateAdapter

/*
 * The owners as this adapter names them: kind 0's community DAO (its published_at formatter), kind 1's user DAO
 * (NetworkMonitor: the status converter) and the other kinds' review DAO (the message type converters).
 */
typealias ForumDao = CommunityDao
typealias SessionStore = NetworkMonitor
typealias Dao = ReviewDao

/** The community DAO's published_at formatter under the name kind 0 writes with. */
val CommunityDao.dateConverter: datetime.TimestampFormatter get() = cachedDateFormatter

/**
 * Delegates to format2 so kind 0 can call format on the DAO's formatter.
 */
fun datetime.TimestampFormatter.format(value: java.time.OffsetDateTime): String = format2(value)

/** user_review_message's key (message_review_id) under the name kind 2 binds it by. */
val UserReviewMessageEntity.messageReviewId: String get() = reviewId

/** The review DAO's user_review_message update (the kinds other than 0 and 1), with the DAO as owner. */
typealias ReviewUpdateAdapter = EntityUpdateAdapter

/** CommunityDao's community_message update (kind 0, the DAO as owner for its published_at formatter). */
typealias ConvertingUpdateAdapter = EntityUpdateAdapter
