package app.data

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.favorite.ProductFavoriteEntity
import recommendation2.RecommendationEntity

/**
 * The database's DAO for a product's recommendations (`recommendations`, each shown with its
 * `product_favorite` entry). ProductListCallable reads the rows through [database] and fills the
 * favorites of the ids it met with [loadProductFavorites].
 */
class RecommendationDao(@JvmField val database: RoomDatabase) {

    /** Upserts a fetched product's recommendations (ProductSyncRepository.importProducts), in one transaction. */
    suspend fun insertRecommendations(recommendations: List<RecommendationEntity>) {
        val adapter = androidx.room.EntityUpsertionAdapter<Any>(InsertAdapter(database, 6), UpdateAdapter(database, 4))
        androidx.room.CoroutinesRoom.execute(database, true) { adapter.upsert(recommendations) }
    }

    /**
     * Puts the favorite entry of every product id key that has one; a key without a favorite row
     * keeps its null. Ids are bound as parameters, at most 999 to a statement.
     */
    fun loadProductFavorites(map: ArrayMap<String, ProductFavoriteEntity?>) {
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { loadProductFavorites(it) }
            return
        }
        val builder = StringBuilder("SELECT `product_id`,`timestamp` FROM `product_favorite` WHERE `product_id` IN (")
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val statement = RoomSQLiteQuery.acquire(builder.append(")").toString(), inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "product_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                if (map.containsKey(key)) {
                    map[key] = ProductFavoriteEntity(cursor.getString(0), cursor.getLong(1))
                }
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}

/** The recommendations DAO under the name ProductQueryContinuation2 reads it by. */
typealias RecommendationDaoImpl = RecommendationDao

/** ProductListCallable under the name ProductQueryContinuation2 builds it by (dao, query, kind). */
typealias RecommendationQueryCallable = ProductListCallable
