/*
 * Replaces the stored paging remote keys for one page of community questions in either the popular
 * or the saved question store. The delete and the insert run together on the bridge's IO
 * dispatcher, so the database work stays off the caller's thread.
 */
package app.community.sync

import app.data.ParameterBridge
import kotlinx.coroutines.withContext

// variant 0 writes the popular question list, any other value the saved one
internal class QuestionListSaver(
    private val variant: Int,
    private val bridge: ParameterBridge
) {
    suspend operator fun invoke(
        list: List<CommunityQuestionListItem>,
        page: Int
    ) {
        val dispatcher = bridge.dispatcherIO

        if (variant == 0) {
            withContext(dispatcher) {
                // Old keys are removed first, so only this page's keys remain after the insert.
                bridge.popularQuestionDao.deleteRemoteKeys()

                // For page 0, prevKey is null and nextKey is 1; for page 3, prevKey is 2 and
                // nextKey is 4.
                val remoteKeys = list.toRemoteKeys(
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = page + 1
                )

                bridge.popularQuestionDao.insertRemoteKeys(remoteKeys)
            }
        } else {
            withContext(dispatcher) {
                bridge.savedQuestionDao.deleteRemoteKeys()

                val remoteKeys = list.toRemoteKeys(
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = page + 1
                )

                bridge.savedQuestionDao.insertRemoteKeys(remoteKeys)
            }
        }
    }
}
