/*
 * Runs a suspending database task picked by caseId. Case 0 reads the first row of
 * community_topic_remote_keys through a cancellable callable on the DAO's database and returns
 * that result. Any other id runs ProductReleaseTask there and returns Unit.
 */
package app.community.sync

import android.os.CancellationSignal
import app.chat.list.UiHelpers
import app.coroutines.TaskScope
import app.data.DataSourceLocator
import app.data.ParameterBridge
import app.data.ProductReleaseTask
import app.data.QueryTask
import app.db.SqlQuery
import app.util.AppHelpers

class RemoteKeyLoadCoroutine(val caseId: Int, val mediator: ParameterBridge) :
    suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        if (caseId == 0) {
            val dao = (mediator.inner as DataSourceLocator).dao
            val queryCache = SqlQuery.queryCache
                val query = AppHelpers.obtainQuery(
                    0,
                    "\n            SELECT * FROM community_topic_remote_keys \n            LIMIT 1\n        "
                )
                // A fresh signal is made for each call and passed along with false. Nothing in
                // this class ever cancels it.
                val cancellationSignal = CancellationSignal()
                return UiHelpers.runCallableWithCancellation(
                    dao.database, false, cancellationSignal, QueryTask(
                        dao, query, 3
                    )
                )

        }
        // Every caseId other than 0, negatives included, takes this path.
        val dao = (mediator.inner as DataSourceLocator).dao
        UiHelpers.runCallable(dao.database, ProductReleaseTask(dao, 1))
        return Unit
    }
}
