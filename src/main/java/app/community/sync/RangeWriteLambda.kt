/*
 * Stores a pair of page bounds as a remote-keys entity through the coordinator's DAO. Case 0
 * writes a saved-question key and any other case writes a popular-question key; both use 0 as the
 * first constructor value and pass null bounds through unchanged.
 */
package app.community.sync

import app.data.DataCoordinator
import community.remotekeys.PopularQuestionRemoteKeysEntity
import community.remotekeys.SavedQuestionRemoteKeysEntity
import task.HttpCallExecutor
import app.chat.list.UiHelpers

class RangeWriteLambda(
    private val handler: DataCoordinator,
    private val rangeStart: Int?,
    private val rangeEnd: Int?,
    private val __case_id: Int
) {
    public suspend operator fun invoke() {
      // Both branches end with Unit, so the caller gets no row id or other result back from the
      // write.
      return when (__case_id) {
            0 -> {
              val localSource = handler.handler
              val dao = localSource.dao
              val entity = SavedQuestionRemoteKeysEntity(0, rangeStart, rangeEnd)
              UiHelpers.runCallable(dao.database, HttpCallExecutor(18, dao, entity))
              Unit
            }
            else -> {
              val localSource = handler.handler
              val dao = localSource.dao
              val entity = PopularQuestionRemoteKeysEntity(0L, rangeStart, rangeEnd)
              UiHelpers.runCallable(dao.database, HttpCallExecutor(16, dao, entity))
              Unit
            }
          }
    }
}
