/*
 * Reads one Room query and maps each row to a message anchor, with kind choosing the row type.
 * Both anchor tables have the page and position_on_page columns, so those two indexes are looked
 * up once, before the switch. The finally block closes the cursor and releases the statement on
 * every path, including the throw for an unknown kind.
 */
package app.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import anchor.DiscussionMessage
import app.community.model.DiscussionAnchor
import app.model.ui.MessageType
import java.util.concurrent.Callable

/**
 * CommunityDao's anchor query callable: [kind] 22 maps the rows of [statement] to the discussion message anchors
 * (community_discussion_message_anchor, a list of DiscussionAnchor), 23 to the thread message anchors
 * (community_thread_message_anchor, a list of DiscussionMessage). The statement is released after the read.
 */
class ProfileResultListener(
    val dao: CommunityDao,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    /**
     * Each column index is found by name once per call and then read for every row. A missing
     * column throws before any row is mapped.
     */
    override fun call(): Any? {
        val cursor = query(dao.database, statement, false, null)
        try {
            val page = getColumnIndexOrThrow(cursor, "page")
            val positionOnPage = getColumnIndexOrThrow(cursor, "position_on_page")
            when (kind) {
                // server_message_id may be null, and a null column becomes null rather than 0. The
                // type column must hold a MessageType constant name, or valueOf throws and the
                // whole read fails.
                22 -> {
                    val questionId = getColumnIndexOrThrow(cursor, "question_id")
                    val internalMessageId = getColumnIndexOrThrow(cursor, "internal_message_id")
                    val serverMessageId = getColumnIndexOrThrow(cursor, "server_message_id")
                    val type = getColumnIndexOrThrow(cursor, "type")
                    val result = ArrayList<DiscussionAnchor>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(
                            DiscussionAnchor(
                                cursor.getInt(questionId),
                                cursor.getLong(internalMessageId),
                                if (cursor.isNull(serverMessageId)) null else cursor.getInt(serverMessageId),
                                // Written by ConvertingInsertAdapter kind 0: the constant's name.
                                MessageType.valueOf(cursor.getString(type)),
                                cursor.getInt(page),
                                cursor.getInt(positionOnPage),
                            ),
                        )
                    }
                    return result
                }
                // Here the server discussion message id is read as a plain int, so a null column
                // would come back as 0. Only the server thread message id keeps a null.
                23 -> {
                    val internalThreadMessageId = getColumnIndexOrThrow(cursor, "internal_thread_message_id")
                    val serverDiscussionMessageId = getColumnIndexOrThrow(cursor, "server_discussion_message_id")
                    val serverThreadMessageId = getColumnIndexOrThrow(cursor, "server_thread_message_id")
                    val result = ArrayList<DiscussionMessage>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(
                            DiscussionMessage(
                                cursor.getLong(internalThreadMessageId),
                                cursor.getInt(serverDiscussionMessageId),
                                if (cursor.isNull(serverThreadMessageId)) null else cursor.getInt(serverThreadMessageId),
                                cursor.getInt(page),
                                cursor.getInt(positionOnPage),
                            ),
                        )
                    }
                    return result
                }
                else -> throw IllegalStateException("No anchor query of kind $kind")
            }
        } finally {
            cursor.close()
            // The cursor is closed first, then the statement goes back to Room's pool. The caller
            // must not bind or run it again after this call.
            statement.release()
        }
    }
}
