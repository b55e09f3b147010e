/*
 * Passes the owner's dispatcher and a block wrapping a TopicPageFetcher call to a_2.R, and returns
 * that call's result.
 */
package app.community.sync

import a20.a_2
import data.CommunityTopicRepository
import fd0.c0_2

class TopicPageRefresher(
    private val topicId: Int,
    private val owner: CommunityTopicRepository
) {
    /**
     * startIndex fills the fetcher's offset and endIndex fills its limit.
     */
    suspend fun refresh(startIndex: Int, endIndex: Int) =
        a_2.R(owner.dispatcher as c0_2) { TopicPageFetcher(owner, topicId, startIndex, endIndex).fetch() }
}
