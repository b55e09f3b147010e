/*
 * Stores previous and next page keys per questionId; either may be null.
 */
package remotekeys

import remotekeys.RemoteKeys

data class CommunityDiscussionPopularRemoteKeys(
    val questionId: Int,
    val previousKey: Int?,
    override val nextKey: Int?,
) : RemoteKeys
