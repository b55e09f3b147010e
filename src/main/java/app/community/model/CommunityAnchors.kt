package app.community.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/** The anchor rows of the paged community lists (anchor.*), under the names the DAO's mappers use. */
typealias TopicQuestionPlacement = anchor.TopicQuestionPlacement
typealias QuestionPlacement = anchor.QuestionPlacement
typealias QuestionPosition = anchor.QuestionPosition
typealias TopicPlacement = anchor.TopicPlacement
typealias DiscussionMessage = anchor.DiscussionMessage

/** Sort of a question's discussion (newest, popular, by me), stored by name in the anchor's type column. */
typealias MessageType = app.model.ui.MessageType

/**
 * Place of a message in one sorted list of a question's discussion: its page and position on that page
 * (table community_discussion_message_anchor, as created in app.database.migration.SchemaMigration).
 */
@Entity(
    tableName = "community_discussion_message_anchor",
    primaryKeys = ["internal_message_id", "type"],
    indices = [Index(value = ["server_message_id"], unique = true)],
)
data class DiscussionAnchor(
    @ColumnInfo(name = "question_id") val questionId: Int,
    @ColumnInfo(name = "internal_message_id") val internalMessageId: Long,
    @ColumnInfo(name = "server_message_id") val serverMessageId: Int?,
    @ColumnInfo(name = "type") val type: MessageType,
    @ColumnInfo(name = "page") val page: Int,
    @ColumnInfo(name = "position_on_page") val positionOnPage: Int,
)
