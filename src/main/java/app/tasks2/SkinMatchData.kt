package app.tasks2

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import app.data.ProductDao
import app.data.ProductMatchInsertAdapter
import app.match.MatchType
import app.skinmatch.ProductSkinMatchEntity
import app.skinmatch.ProductSkinMatchTag
import app.skinmatch.ProductWithExplanationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/*
 * <match>: the bodies of ProductSyncRepository's skin-match members (job 17): the match fetched from the backend and
 * stored (product_skin_match and its product_skin_match_tag rows), and one stored tag read as it changes.
 */

private val ProductSyncRepository.matchDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/** GET products/{id}/skin-match, stored in place of the product's stored match and tags. */
internal suspend fun ProductSyncRepository.refreshSkinMatchData(productId: String): Result<ProductWithExplanationEntity> =
    productRemoteDataSource.fetchProducts("$productId/skin-match").map { response ->
        val explanation = ProductSkinMatchEntity(productId, response.explanation.orEmpty(), response.matchRate.toMatchType())
        val tags = response.tags.map {
            ProductSkinMatchTag(productId, it.name, it.shortDescription, it.matchRate.toMatchType(), it.description)
        }
        val dao = matchDao
        val database = dao.database
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.execSQL("DELETE FROM product_skin_match_tag WHERE parent_product_id = ?", arrayOf<Any>(productId))
            db.execSQL("DELETE FROM product_skin_match WHERE product_id = ?", arrayOf<Any>(productId))
            ProductMatchInsertAdapter(dao, database, 0).insert(explanation)
            ProductMatchInsertAdapter(dao, database, 1).insert(tags)
        }
        ProductWithExplanationEntity(explanation, tags)
    }

/** The stored tag [name] of the product, read again each time the tags change. */
internal fun ProductSyncRepository.skinMatchTagData(productId: String, name: String): Flow<ProductSkinMatchTag?> {
    val dao = matchDao
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("product_skin_match_tag"), Callable {
        val byProduct = ArrayMap<String, ArrayList<ProductSkinMatchTag>>()
        byProduct[productId] = ArrayList()
        dao.fetchSkinMatchTags(byProduct)
        byProduct.getValue(productId).firstOrNull { it.name == name }
    })
}

/**
 * A match rate of the backend (0-100; none when nothing in the profile can be matched) as the stored match type: two
 * thirds and above is a match, a third and above hit or miss, below that not a match.
 */
private fun Int?.toMatchType(): MatchType = when {
    this == null -> MatchType.UNSUPPORTED
    this >= 67 -> MatchType.ITS_MATCH
    this >= 34 -> MatchType.HIT_OR_MISS
    else -> MatchType.NOT_A_MATCH
}
