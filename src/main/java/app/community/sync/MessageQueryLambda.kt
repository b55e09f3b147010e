/*
 * Loads one community message record by its message id, from the remote source or the local
 * database depending on the case id. Case 0 and the default return the raw result of a remote
 * fetch, and case 1 maps the remote result into a domain product. Case 2 reads a local
 * community_message row and maps it, and case 3 returns a local thread remote-keys row without
 * mapping.
 */
package app.community.sync

import app.data.QueryTask
import app.data.SkinRepository
import mapping.toDomainProduct
import mapping.toDomainProductFromRemote
import app.content2.MessageId
import query.createSignal
import sql.obtainQuery
import app.chat.list.UiHelpers

class MessageQueryLambda(
    private val data: SkinRepository,
    private val messageId: MessageId,
    private val __case_id: Int
) {
    public suspend operator fun invoke(): Any? {
      return when (__case_id) {
            1 -> {
              val source = data.source
              val id = messageId.value
              // A mapping error turns the result into a failure
              source.fetchCount(id).mapCatching { toDomainProductFromRemote(it) }
            }
            2 -> {
              val localSource = data.localSource
              val id = messageId.value
              val dao = localSource.dao
              // The 1 given to obtainQuery and to createSignal matches the single placeholder in
              // the SQL, so a change to the WHERE clause must update both.
              val query =
                  obtainQuery(1,
                  "\n            SELECT * FROM community_message\n            WHERE server_message_id = ?\n        "
                  )
              val signal = createSignal(query, 1, id)
              val entity = UiHelpers.runCallableWithCancellation(dao.database,
                  false,
                  signal, QueryTask(dao, query, 2))
              toDomainProduct(entity)
            }
            3 -> {
              val localSource = data.localSource
              val id = messageId.value
              val dao = localSource.dao
              val query =
                  obtainQuery(1,
                  "\n            SELECT * FROM community_thread_message_remote_keys\n            WHERE server_discussion_message_id = ?\n        "
                  )
              val signal = createSignal(query, 1, id)
              UiHelpers.runCallableWithCancellation(dao.database,
                  false,
                  signal, QueryTask(dao, query, 9))
            }
            0 -> {
              val source = data.source
              val id = messageId.value
              source.fetchRecent(id)
            }
            else -> {
              val source = data.source
              val id = messageId.value
              source.fetchItem(id)
            }
          }
    }
}
