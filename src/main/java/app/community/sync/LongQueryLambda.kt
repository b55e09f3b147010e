/*
 * Writes an entity built from an avatar and a message id into the local database inside a
 * transaction, and the case id picks which DAO operation runs. Cases 1 and 0 cast the transaction
 * result to Long and wrap it in a LongResult; every other case drops the result and returns Unit.
 */
package app.community.sync

import app.data.DispatchFunction2
import app.data.SkinRepository
import database.performTransaction
import app.content2.Avatar
import app.content2.LongResult
import app.content2.MessageId
import app.chat.list.UiHelpers

class LongQueryLambda(
    private val data: SkinRepository,
    private val avatar: Avatar,
    private val messageId: MessageId,
    private val __case_id: Int
) {
    public suspend operator fun invoke(): Any {
      // Every branch builds the same entity from the avatar and id, and only the operation code
      // given to DispatchFunction2 differs, so any case id other than 1 or 0 ends up with code 0.
      return when (__case_id) {
            1 -> {
              val localSource = data.localSource
              val id = messageId.value
              val entity = UiHelpers.toUiModel(avatar, id)
              val database = localSource.dao.database
              val rowId: Long = performTransaction(database, DispatchFunction2(localSource.dao, entity, 3)) as Long
              LongResult(rowId)
            }
            0 -> {
              val localSource = data.localSource
              val id = messageId.value
              val entity = UiHelpers.toUiModel(avatar, id)
              val database = localSource.dao.database
              val rowId: Long = performTransaction(database, DispatchFunction2(localSource.dao, entity, 2)) as Long
              LongResult(rowId)
            }
            else -> {
              val localSource = data.localSource
              val id = messageId.value
              val entity = UiHelpers.toUiModel(avatar, id)
              val database = localSource.dao.database
              performTransaction(database, DispatchFunction2(localSource.dao, entity, 0))
              Unit
            }
          }
    }
}
