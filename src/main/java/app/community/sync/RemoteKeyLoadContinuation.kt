/*
 * Loads the stored paging remote keys for one question from the local database. The kind picks the
 * table and a task code. The question id is bound into the query, which runs through
 * runCallableWithCancellation with a QueryTask built from the DAO, the query and that code.
 */
package app.community.sync

import app.chat.list.UiHelpers
import app.content2.QuestionId
import app.data.QueryTask
import app.data.SkinRepository
import app.tasks.bindQuery
import app.util.AppHelpers
import datasource.DataSourceLocator

class RemoteKeyLoadContinuation(
    private val source: SkinRepository,
    private val question: QuestionId,
    private val kind: Int,
) {
    public suspend fun run(): Any? {
        // The cast throws ClassCastException if the local source is not a DataSourceLocator.
        val impl = source.localSource as DataSourceLocator
        val questionId = this.question.value
        val dao = impl.dao
        // Each kind reads the remote keys of one discussion ordering
        val (sql, queryKind) = if (this.kind == 0) {
            "\n            SELECT * FROM community_discussion_newest_message_remote_keys\n            WHERE question_id = ?\n        " to 7
        } else if (this.kind == 1) {
            "\n            SELECT * FROM community_discussion_popular_message_remote_keys\n            WHERE question_id = ?\n        " to 6
        } else {
            "\n            SELECT * FROM community_discussion_by_me_message_remote_keys\n            WHERE question_id = ?\n        " to 8
        }

        // Every kind other than 0 and 1 falls to the by-me table with task code 8, so an unknown
        // kind still runs a query.
        val query = AppHelpers.obtainQuery(1, sql)
        val arg = bindQuery(query, 1, questionId)
        val database = dao.database
        return UiHelpers.runCallableWithCancellation(
            database,
            false,
            arg,
            QueryTask(dao, query, queryKind)
        )
    }
}
