package app.tasks2

import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import android.content.ContentValues
import kotlinx.coroutines.CoroutineScope
import mapper.firstOrEmpty
import product3.ProductId

/**
 * ItemSyncRepository's blocks by [kind] (the form its syncItems hands to withContext; [continuation] is the compiled
 * form's completion, unused here). Kind 0, syncItems: the backend history (ItemSyncRepository.getHistory's pages) is
 * stored locally: each product's row in `product` (added when missing, its scores updated when stored) and its id in
 * the recent history (BatchSaveLambda's save).
 */
class ItemSyncBody(
    private val owner: ItemSyncRepository,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        val history = owner.fetchHistoryProducts().getOrElse { return Result.failure(it) }
        val database = (owner.localDataSource.first as RoomDatabase).openHelper.writableDatabase
        for (product in history) {
            val id = product.productId.toString()
            val row = ContentValues().apply {
                put("product_id", id)
                put("name", product.name)
                put("brand_name", product.brandName)
                put("brand_id", product.brandId)
                put("category_name", product.categoryFullName.firstOrEmpty())
                put("status", productentity.ProductStatus.APPROVED.name)
                put("image_url", product.image)
                put("thumbnail_url", product.thumbnail)
                put("is_not_cosmetics", if (product.isNotCosmetic) 1 else 0)
                put("safety_score", product.productRating)
                put("intermittent_score", product.intermittentRating)
                put("match_type", productentity.MatchType.NONE.name)
            }
            database.insert("product", SQLiteDatabase.CONFLICT_IGNORE, row)
            val scores = ContentValues().apply {
                put("safety_score", product.productRating)
                put("intermittent_score", product.intermittentRating)
            }
            database.update("product", SQLiteDatabase.CONFLICT_NONE, scores, "product_id = ?", arrayOf(id))
        }
        owner.saveAll(history.map { ProductId(it.productId.toString()) })
        return Result.success(Unit)
    }
}
