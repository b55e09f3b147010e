/*
 * Holds the previous and next paging keys for the saved question identified by questionId.
 */
package community.remotekeys

import paging.RemoteKeys

data class SavedQuestionRemoteKeysEntity(
    val questionId: Int,
    val previousKey: Int?,
    override val nextKey: Int?,
) : RemoteKeys
