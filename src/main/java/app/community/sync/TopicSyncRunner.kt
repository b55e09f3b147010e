/*
 * Runs the remote-key query or the clear for one topic through a_2.R with the owner's dispatcher,
 * building a new TopicRemoteKeyRefresh on each call.
 */
package app.community.sync

import a20.a_2
import data.CommunityTopicRepository
import fd0.c0_2

class TopicSyncRunner(
    private val owner: CommunityTopicRepository,
    private val topicId: Int
) {
    suspend fun run() =
        a_2.R(owner.dispatcher as c0_2) { TopicRemoteKeyRefresh(owner, topicId).refreshTopicRemoteKeys() }

    /**
     * Unlike run, this discards the block's result, so callers get Unit.
     */
    suspend fun runClear() {
        a_2.R(owner.dispatcher as c0_2) { TopicRemoteKeyRefresh(owner, topicId).clearTopicRemoteKeys() }
    }
}
