/*
 * Room rows that record where each item sat in a paged server list, as a page number and a
 * position on that page. Ordering stored rows by page and then position rebuilds the server's
 * order. Each list has its own table, keyed by the item's id. The topic-question table is keyed by
 * the topic and question pair, so one question can hold a separate place in each topic.
 */
package anchor

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Anchor rows that keep the server order of paged community lists: each item's page and its
 * position on that page (tables as created in app.database.migration.SchemaMigration).
 */
@Entity(tableName = "community_topic_question_anchor", primaryKeys = ["topic_id", "question_id"])
data class TopicQuestionPlacement(
    @ColumnInfo(name = "topic_id") val topicId: Int,
    @ColumnInfo(name = "question_id") val questionId: Int,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)

/**
 * Popular questions: one row per question id, so a question has at most one place in this list.
 */
@Entity(tableName = "community_popular_question_anchor", primaryKeys = ["question_id"])
data class QuestionPlacement(
    @ColumnInfo(name = "question_id") val questionId: Int,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)

/**
 * Saved questions: one place per question id, kept apart from the popular list's rows.
 */
@Entity(tableName = "community_saved_question_anchor", primaryKeys = ["question_id"])
data class QuestionPosition(
    @ColumnInfo(name = "question_id") val questionId: Int,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)

/**
 * Topics: one place per topic id.
 */
@Entity(tableName = "community_topic_anchor", primaryKeys = ["topic_id"])
data class TopicPlacement(
    @ColumnInfo(name = "topic_id") val topicId: Int,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)

/**
 * Thread messages are keyed by a local Long id, not a server id. The server thread message id may
 * be null, while the server discussion message id is always set.
 */
@Entity(tableName = "community_thread_message_anchor", primaryKeys = ["internal_thread_message_id"])
data class DiscussionMessage(
    @ColumnInfo(name = "internal_thread_message_id") val internalThreadMessageId: Long,
    @ColumnInfo(name = "server_discussion_message_id") val serverDiscussionMessageId: Int,
    @ColumnInfo(name = "server_thread_message_id") val serverThreadMessageId: Int?,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)

/** The discussion message anchor row is app.community.model.DiscussionAnchor (the Room entity the cursor mapper builds). */
typealias DiscussionAnchor = app.community.model.DiscussionAnchor
