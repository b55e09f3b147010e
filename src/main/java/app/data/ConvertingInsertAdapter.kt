package app.data

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.community.model.DiscussionAnchor
import app.community5.CommunityMessageEntity

/**
 * CommunityDao's insert adapters that need the DAO (its published_at formatter): kind 0 the discussion message
 * anchor (replacing the anchor of the same message and type, as the thread anchor insert does), kind 1 the
 * community_message insert of its upsert pair (ConvertingUpdateAdapter kind 0 is the update), kind 2 the plain
 * community_message insert saveMessage runs (it returns the new row id). An internal_message_id of 0 is bound as
 * NULL, so SQLite assigns the next id.
 */
class ConvertingInsertAdapter(
    val dao: CommunityDao,
    database: RoomDatabase,
    val kind: Int,
) : EntityInsertionAdapter<Any>(database) {

    public override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `community_discussion_message_anchor` (`question_id`,`internal_message_id`,`server_message_id`,`type`,`page`,`position_on_page`) VALUES (?,?,?,?,?,?)"
        else -> "INSERT INTO `community_message` (`internal_message_id`,`server_message_id`,`parent_id`,`text`,`user_id`,`user_avatar`,`total_likes`,`total_replies`,`status`,`is_deleted`,`is_liked`,`published_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"
    }

    /** Public, so the DAO callables that run the statement themselves (to get the row id) can bind it. */
    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val v = entity as DiscussionAnchor
                statement.bindLong(1, v.questionId.toLong())
                statement.bindLong(2, v.internalMessageId)
                val serverId = v.serverMessageId
                if (serverId == null) statement.bindNull(3) else statement.bindLong(3, serverId.toLong())
                // Stored by constant name, as the anchor queries filter on it.
                statement.bindString(4, v.type.name)
                statement.bindLong(5, v.page.toLong())
                statement.bindLong(6, v.positionOnPage.toLong())
            }
            else -> {
                val v = entity as CommunityMessageEntity
                statement.bindLong(1, v.internalMessageId)
                val serverId = v.serverMessageId
                if (serverId == null) statement.bindNull(2) else statement.bindLong(2, serverId.toLong())
                statement.bindLong(3, v.parentId.toLong())
                statement.bindString(4, v.text)
                statement.bindLong(5, v.userId.toLong())
                statement.bindString(6, v.userAvatar)
                statement.bindLong(7, v.totalLikes.toLong())
                statement.bindLong(8, v.totalReplies.toLong())
                // Read back with EncodingHelper.parseStatus (the constant name).
                statement.bindString(9, v.status.name)
                statement.bindLong(10, if (v.isDeleted) 1L else 0L)
                statement.bindLong(11, if (v.isLiked) 1L else 0L)
                // The DAO's formatter, which its cursor reads parse published_at back with.
                statement.bindString(12, dao.cachedDateFormatter.format2(v.publishedAt))
            }
        }
    }
}
