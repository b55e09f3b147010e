/*
 * Stores previous and next page keys per discussionServerMessageId; either may be null.
 */
package remotekeys

import remotekeys.RemoteKeys

data class CommunityThreadMessageRemoteKeys(
    val discussionServerMessageId: Int,
    val previousKey: Int?,
    override val nextKey: Int?,
) : RemoteKeys
