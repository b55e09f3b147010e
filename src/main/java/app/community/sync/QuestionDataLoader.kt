/*
 * Loads one question's data, keyed by request.value, from two places held by the owner. Remote
 * calls go through the owner's remote data source cast to AnalyticsDataSource, so a source of
 * another type throws ClassCastException. Local work runs against the dao of the local data
 * source. No state is kept between calls, and they can run in any order.
 */
package app.community.sync

import data.CommunityQueryCallable
import data.CommunityUpdateCallable
import app.data.DataCoordinator
import app.community.entity.CommunityQuestionFullEntity
import local.DataSourceLocator
import mapper.CommunityMappers
import app.content2.QuestionId
import amplitude.identity.AnalyticsDataSource
import util.AppHelpers
import util.QueryBindings
import app.chat.list.e_2

class QuestionDataLoader(
    private val owner: DataCoordinator,
    private val request: QuestionId
) {
    suspend fun loadQuestion() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchQuestion(request.value)

    suspend fun loadQuestionAnswers() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchQuestionAnswers(request.value)

    /**
     * Reads the question's local row and maps it with CommunityMappers. If the query call yields
     * null, the non-null cast throws instead of returning null.
     */
    suspend fun loadQuestionItem(): Any? {
        val questionId = request.value
        val dao = (owner.localDataSource as DataSourceLocator).dao
        // The SQL has a single ? placeholder, which the next line fills at index 1 with the
        // question id.
        val args = AppHelpers.acquireQuery(1, "\n        SELECT * FROM community_question\n        WHERE question_id = ?\n    ")
        val signal = QueryBindings.bindAndCreateCancellationSignal(args, 1, questionId)
        val questionItem = e_2.L(dao.database, true, signal, CommunityQueryCallable(dao, args, 15)) as CommunityQuestionFullEntity
        return CommunityMappers.toQuestion(questionItem)
    }

    suspend fun loadQuestionComments() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchQuestionComments(request.value)

    /**
     * Runs an update callable, not a query, built from the dao, the question id and selector 5; it
     * returns Unit.
     */
    suspend fun loadQuestionPositions() {
        val position = request.value
        val dao = (owner.localDataSource as DataSourceLocator).dao
        e_2.K(dao.database, CommunityUpdateCallable(dao, position, 5))
    }

    suspend fun loadQuestionReplies() =
        (owner.remoteDataSource as AnalyticsDataSource).fetchQuestionReplies(request.value)
}
