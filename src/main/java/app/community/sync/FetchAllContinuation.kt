/*
 * Builds five derived forms of one page of community topic responses at once inside the caller's
 * scope, then writes them to the database in one transaction. Four lists come from
 * ListTransformContinuation and one from MessageMapLambda. All five are awaited before
 * ProductMapperFunction is built from them and the DAO reached through the repository's handler.
 * performTransaction then runs that function against the DAO's database.
 */
package app.community.sync

import app.codec2.AppUtils
import app.data.DataCoordinator
import app.data.ProductMapperFunction
import app.serial2.GetCommunityTopicsResponse
import datasource.DataSourceLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchAllContinuation(
    private val repository: DataCoordinator,
    private val questionId: Int,
    private val messages: List<GetCommunityTopicsResponse>,
    private val kind: Int,
) {
    public suspend fun run(scope: CoroutineScope) {
        val list = this.messages
        // Any kind other than 0 takes the second set of codes. For example, kind 0 gives transform
        // codes 3, 2, 0, 1 and kind 2 gives 7, 6, 4, 5, which ListTransformContinuation sends to
        // the same preview, indexed, filter and display branches.
        val messageKind = if (this.kind == 0) 0 else 1
        val previewKind = if (this.kind == 0) 3 else 7
        val indexedKind = if (this.kind == 0) 2 else 6
        val filterKind = if (this.kind == 0) 0 else 4
        val displayKind = if (this.kind == 0) 1 else 5

        // Every job starts before the first await, so all five can run at the same time on the
        // scope's dispatcher.
        val previewResult = scope.async {
            ListTransformContinuation(list, previewKind).run()
        }
        val indexedResult = scope.async {
            ListTransformContinuation(list, indexedKind).run()
        }
        val rawResult = scope.async {
            MessageMapLambda(list, questionId, messageKind).run()
        }
        val mappedResult = scope.async {
            ListTransformContinuation(list, filterKind).run()
        }
        val messageResult = scope.async {
            ListTransformContinuation(list, displayKind).run()
        }
        // The cast throws ClassCastException if the handler is not a DataSourceLocator.
        val impl = this.repository.handler as DataSourceLocator
        val p0 = previewResult.await()
        val p1 = indexedResult.await()
        val p2 = rawResult.await()
        val p3 = mappedResult.await()
        val p4 = messageResult.await()
        val dao = impl.dao
        // The two kinds hand the preview and filtered lists over in swapped positions
        val block = if (this.kind == 0) {
            ProductMapperFunction(
                dao,
                p3,
                p1,
                p2,
                p0,
                p4,
                this.questionId,
                1
            )
        } else {
            ProductMapperFunction(
                dao,
                p0,
                p1,
                p2,
                p3,
                p4,
                this.questionId,
                0
            )
        }

        // The write happens only after all five results are ready, and all of it runs as one
        // transaction.
        AppUtils.performTransaction(dao.database, block)
    }
}
