/*
 * Runs one of several question data operations, chosen by an integer variant, by casting the
 * coordinator's state or handler to the source type that operation needs. The result is typed as
 * Any, so callers must know which type each variant yields; the clearing variants return Unit.
 */
package app.community.sync

import app.content2.QuestionId
import app.data.DataCoordinator
import amplitude.identity.AnalyticsDataSource
import app.source.DataSourceLocator

internal class QuestionQueries(
    private val variant: Int,
    private val coordinator: DataCoordinator
) {
    suspend operator fun invoke(): Any {
        when (variant) {
            0 -> {
                val question = (coordinator.state as AnalyticsDataSource).fetchAllPages(25)

                return question.mapCatching {
                    it.toDomainBatch()
                }
            }
            1 -> {
                // Each followed-question row is reduced to its QuestionId.
                return (coordinator.handler as DataSourceLocator).dao
                    .loadFollowedQuestions()
                    .map { QuestionId(it.questionId) }
            }
            2 -> {
                return (coordinator.handler as DataSourceLocator).dao
                    .loadSavedQuestionRemoteKey()
            }
            3 -> {
                (coordinator.handler as DataSourceLocator).dao
                    .clearSavedQuestion()
            }
            4 -> {
                return (coordinator.handler as DataSourceLocator).dao
                    .loadPopularQuestionRemoteKey()
            }
            5 -> {
                (coordinator.handler as DataSourceLocator).dao
                    .clearPopularQuestion()
            }
            else -> {
                (coordinator.handler as DataSourceLocator).dao
                    .clear()
            }
        }
        // Reached only by variants 3 and 5 and by any value outside 0 to 5, which clear stored
        // data and have nothing to return.
        return Unit
    }
}
