/*
 * Runs one of two database jobs for a product repository, picked by kind. Kind 0 loads the rows
 * whose product_id is one of the given ids and maps each row to a UI model. Any other kind stores
 * each given ProductId as a sunscreen entry stamped with the current time. Both jobs take the
 * repository's local DAO as a ProductDao.
 */
package app.tasks2

import actions.DaoAction
import android.os.CancellationSignal
import app.config3.AuthorizationType
import app.data.ProductDao
import data.ProductQueryCallable
import database.DatabaseRunner
import helpers.AppHelpers
import lists.ListConversions
import mapping.UiHelpers
import persistence.QueryRunner
import product3.ProductId
import productentity.ProductEntity
import strings.StringBuilders
import sunscreen.entity.SunscreenProductIdEntity

class ProductQueryContinuation(
    private val repository: ProductRepository,
    private val ids: ArrayList<*>,
    private val kind: Int,
) {
    suspend fun invokeSuspend(): Any =
        when (kind) {
            0 -> readProductSummaries()
            else -> saveSunscreenIds()
        }

    /**
     * Returns one UI model for each row the IN query matches, so ids with no row are simply
     * missing from the list.
     */
    private suspend fun readProductSummaries(): List<*> {
        val dao = repository.localSource.dao as ProductDao
        val productIds = ListConversions.toArrayList(ids)
        val builder = StringBuilders.newBuilder("\n        SELECT * FROM product\n        WHERE product_id IN (")
        val size = productIds.size
        // The statement gets one placeholder for each id, and the query below is obtained for the
        // same count, so the two must match.
        AuthorizationType.appendPlaceholders(size, builder)
        val sql = builder.append(")").append("\n").append("    ").toString()
        val query = AppHelpers.obtainQuery(size, sql)
        // Query arguments are bound from index 1, in the order of the list, and every id must be a
        // String or the cast fails.
        var _argIndex = 1
        productIds.forEach { _item ->
            query.bindString(_argIndex, _item as String)
            _argIndex++
        }
        // The query runs through a cancellable callable, with false passed as the second argument.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _result =
            QueryRunner.runCallableWithCancellation(
                dao.database,
                false,
                _cancellationSignal,
                ProductQueryCallable(dao, query, 1),
            )
        return (_result as Iterable<*>).map { UiHelpers.toUiModel(it as ProductEntity) }
    }

    private suspend fun saveSunscreenIds() {
        // The time is read once per id while mapping, so entries saved in the same call can hold
        // slightly different times.
        val sunscreenIds = ids.map { productId ->
            SunscreenProductIdEntity((productId as ProductId).value, System.currentTimeMillis())
        }
        val dao = repository.localSource.dao as ProductDao
        // All entries go to the DAO as one DaoAction of kind 6, run on the DAO's database.
        DatabaseRunner.runBlock(dao.database, DaoAction(6, dao, sunscreenIds))
    }
}
