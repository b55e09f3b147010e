/*
 * Builds a QuestionPageTask for one topic, bounded by optional start and end ids, and passes it
 * with the owner's dispatcher to a_2.R.
 */
package app.community.sync

import a20.a_2
import data.CommunityTopicRepository
import fd0.c0_2
import sync.QuestionPageTask

class QuestionPageRefresher(
    private val topicId: Int,
    private val owner: CommunityTopicRepository
) {
    /**
     * Null ids pass through unchanged; the trailing null and 1 are fixed task arguments.
     */
    suspend fun refresh(startId: Int?, endId: Int?) {
        a_2.R(owner.dispatcher as c0_2, QuestionPageTask(owner, topicId, startId, endId, null, 1))
    }
}
