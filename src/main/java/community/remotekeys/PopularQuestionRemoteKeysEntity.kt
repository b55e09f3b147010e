/*
 * Holds the previous and next paging keys for the popular question identified by id.
 */
package community.remotekeys

import paging.RemoteKeys

data class PopularQuestionRemoteKeysEntity(
    val id: Long,
    val previousKey: Int?,
    override val nextKey: Int?,
) : RemoteKeys
