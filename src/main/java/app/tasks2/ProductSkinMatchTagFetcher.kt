/*
 * Reads one product's skin-match data from the local Room database, keyed by the product id and
 * name given at construction. Both methods take the DAO from the repository's local data source:
 * one maps a loaded relation to an ingredient group, and the other maps a single matching tag row
 * to a Tag.
 */
package app.tasks2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import dao.ProductSkinMatchDao
import dao.ProductSkinMatchQuery
import daocall.ProductSkinMatchLoader
import entity.ProductSkinMatchTagEntity
import mapper.toIngredientGroup
import mapper.toScoreLevel
import product3.Tag
import relation.ProductSkinMatchRelation

class ProductSkinMatchTagFetcher(
    private val source: ProductRepository,
    private val productId: String,
    private val name: String
) {

    suspend fun fetchIngredientGroup(): Any {
        val dao = source.productLocalDataSource.dao as ProductSkinMatchDao
        val composite = z2.c_2.l0(dao.database, ProductSkinMatchLoader(dao, productId, name, 4, false))
        return (composite as ProductSkinMatchRelation).toIngredientGroup()
    }

    suspend fun fetchTag(): Tag? {
        val dao = source.productLocalDataSource.dao as ProductSkinMatchDao
        val query = RoomSQLiteQuery.acquire(
            "\n        SELECT * FROM product_skin_match_tag\n        WHERE parent_product_id = ?\n        AND name = ?\n    ",
            2
        )
        // Placeholders are 1-based: index 1 fills parent_product_id and index 2 fills name,
        // matching the two arguments passed to acquire.
        query.bindString(1, productId)
        query.bindString(2, name)
        val signal = CancellationSignal()
        // The false flag runs the query outside a transaction; when no row matches, the result is
        // null and fetchTag returns null.
        val tag = CoroutinesRoom.execute(dao.database, false, signal, ProductSkinMatchQuery(dao, query, 9)) as ProductSkinMatchTagEntity?
        return tag?.let {
            Tag(it.name, it.shortDescription, it.score.toScoreLevel(), it.description)
        }
    }
}
