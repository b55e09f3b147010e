/*
 * Works on one topic's data in two places. fetchTopic asks the remote source for the topic and
 * maps a success inside mapCatching, so a mapping exception becomes a failed Result instead of
 * escaping. The other two methods use the local dao: one queries the topic's remote-key rows by
 * id, and the other runs an update callable with the topic id. No state is held between calls.
 */
package app.community.sync

import data.CommunityQueryCallable
import data.CommunityTopicRepository
import data.CommunityUpdateCallable
import local.DataSourceLocator
import mapper.CommunityMappers
import amplitude.identity.AnalyticsDataSource
import util.AppHelpers
import util.QueryBindings
import app.chat.list.e_2

class TopicRemoteKeyRefresh(
    private val owner: CommunityTopicRepository,
    private val topicId: Int
) {
    suspend fun fetchTopic() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchTopic(topicId)
            .mapCatching { CommunityMappers.toTopic(it) }

    suspend fun refreshTopicRemoteKeys(): Any? {
        val dao = (owner.localDataSource as DataSourceLocator).dao
        // One ? placeholder, bound at index 1 to topicId on the next line.
        val args = AppHelpers.acquireQuery(1, "\n            SELECT * FROM community_topic_question_remote_keys\n            WHERE topic_id = ?\n        ")
        val signal = QueryBindings.bindAndCreateCancellationSignal(args, 1, topicId)
        // The last argument selects which statement the callable runs.
        return e_2.L(dao.database, false, signal, CommunityQueryCallable(dao, args, 5))
    }

    /**
     * Selector 0 here differs from the 5 that QuestionDataLoader passes with a question id.
     */
    suspend fun clearTopicRemoteKeys() {
        val dao = (owner.localDataSource as DataSourceLocator).dao
        e_2.K(dao.database, CommunityUpdateCallable(dao, topicId, 0))
    }
}
