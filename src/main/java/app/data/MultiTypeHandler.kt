/*
 * Loads related rows from four product tables into maps supplied by the caller and keyed by
 * product id, and builds an insert and update adapter pair around a database. Each fetch method
 * follows the same path. It returns on an empty key set, or hands off to k0.r_2.M with a
 * ChunkedRelationLoader when the map's c value passes 999. Otherwise it builds one IN query with a
 * bound argument per key, runs it against primary, and writes one entity per matching row back
 * into the same map. The fetch methods read primary as a database handle, so they depend on that
 * slot holding one.
 */
package app.data

import android.os.CancellationSignal
import app.favorite.ProductFavoriteEntity
import app.hair.match.ProductRenraTorEntity
import productentity.ProductEntity
import app.skinmatch.ProductSkinMatchEntity
import converters.MatchRateConverters
import converters.ProductConverters
import converters.StatusConverters
import com.cyridex.database.OnSkinDatabase

/**
 * Holds two values whose meaning depends on [kind]; each member only works for the kinds that set them up.
 */
class MultiTypeHandler(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) {

    /**
     * Sets kind to 0 and puts the database in primary, then replaces the null secondary with an
     * EntityInsertionAdapter. That adapter wraps an insert adapter and an update adapter, both
     * built on the same database with the numbers shown.
     */
    constructor(database: OnSkinDatabase) : this(0, database, null) {
        val insertAdapter = EntityInsertAdapter(database, 23, false)
        val updateAdapter = StatementUpdateAdapter(database, 22)

        secondary = EntityInsertionAdapter(insertAdapter, updateAdapter)
    }

    /**
     * Fills map with ProductEntity values for the product ids among its keys. The map is both
     * input and output, and a key with no matching row keeps whatever value it already had.
     */
    fun fetchRelationshipProduct(map: u0.e_2<Any?, Any?>) {
        val keys = map.keys as u0.b_2<*>
        val keyStore = keys.a
        if (keyStore.isEmpty()) {
            return
        }
        // More than 999 keys are loaded in chunks.
        if (map.c > 999) {
            // This instance and the number 2 go to ChunkedRelationLoader. The sibling methods pass
            // 0, 1 and 3, so each fetch method passes a different number.
            k0.r_2.M(map, false, ChunkedRelationLoader(this, 2))
            return
        }
        val builder = s4.c_2.k("SELECT `product_id`,`search_id`,`name`,`brand_name`,`brand_id`,`category_name`,`about`,`status`,`image_url`,`thumbnail_url`,`is_not_cosmetics`,`safety_score`,`intermittent_score`,`match_type`,`user_rating` FROM `product` WHERE `product_id` IN (")
        val keyCount = keyStore.c
        om.c_2.L(keyCount, builder)
        val sql = builder.append(")").toString()
        val query = a8.t_2.n(keyCount, sql)
        val iterator = keys.iterator()
        // Arguments are bound from index 1 in key iteration order. With three keys, the indices
        // used are 1, 2 and 3, the same count as keyCount given to a8.t_2.n.
        var argIndex = 1
        while (true) {
            val keyIterator = iterator as u0.a_2<*>
            if (!keyIterator.hasNext()) {
                break
            }
            // Each key is cast to String, so a key of another type throws ClassCastException
            // before the query runs.
            query.l(argIndex, keyIterator.next() as String)
            argIndex++
        }
        // primary is cast to h7.t_2 here. An instance whose primary has another type fails with
        // ClassCastException.
        val cursor = s30.e_2.R(primary as h7.t_2, query, false)
        try {
            val keyIndex = l50.u1_2.E(cursor, "product_id")
            // Without a product_id column nothing is written to the map, and the finally block
            // still closes the cursor on this early return.
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                // Rows whose key is not in the map are skipped. If two rows share a key, the later
                // put overwrites the earlier one.
                if (map.containsKey(key)) {
                    // Column indices 0 to 14 follow the order of the SELECT list, so adding or
                    // reordering a column in the query means shifting these reads. Nullable
                    // columns are checked with isNull first, and the rest are read directly.
                    val productId = cursor.getString(0)
                    val searchId = if (cursor.isNull(1)) null else cursor.getString(1)
                    val name = cursor.getString(2)
                    val brandName = cursor.getString(3)
                    val brandId = if (cursor.isNull(4)) null else cursor.getInt(4)
                    val categoryName = cursor.getString(5)
                    val about = if (cursor.isNull(6)) null else cursor.getString(6)
                    val status = StatusConverters.toProductStatus(cursor.getString(7))
                    val imageUrl = if (cursor.isNull(8)) null else cursor.getString(8)
                    val thumbnailUrl = if (cursor.isNull(9)) null else cursor.getString(9)
                    // The flag is stored as an integer: 0 gives false and any other value, such as
                    // 1, gives true.
                    val isNotCosmetics = cursor.getInt(10) != 0
                    val safetyScore = if (cursor.isNull(11)) null else cursor.getInt(11)
                    val intermittentScore = if (cursor.isNull(12)) null else cursor.getInt(12)
                    val matchType = ProductConverters.toMatchType(cursor.getString(13))
                    val userRating = if (cursor.isNull(14)) null else cursor.getDouble(14)
                    map.put(
                        key,
                        ProductEntity(
                            productId, searchId, name, brandName, brandId, categoryName, about, status,
                            imageUrl, thumbnailUrl, isNotCosmetics, safetyScore, intermittentScore, matchType,
                            userRating
                        )
                    )
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a converter or getter throws
            // partway through the loop.
            cursor.close()
        }
    }

    /**
     * Same flow as fetchRelationshipProduct, but it reads product_favorite and stores
     * ProductFavoriteEntity values.
     */
    fun fetchRelationshipProductFavorite(map: u0.e_2<Any?, Any?>) {
        val keys = map.keys as u0.b_2<*>
        val keyStore = keys.a
        if (keyStore.isEmpty()) {
            return
        }
        // More than 999 keys are loaded in chunks.
        if (map.c > 999) {
            k0.r_2.M(map, false, ChunkedRelationLoader(this, 0))
            return
        }
        val builder = s4.c_2.k("SELECT `product_id`,`timestamp` FROM `product_favorite` WHERE `product_id` IN (")
        val keyCount = keyStore.c
        om.c_2.L(keyCount, builder)
        val sql = builder.append(")").toString()
        val query = a8.t_2.n(keyCount, sql)
        val iterator = keys.iterator()
        var argIndex = 1
        while (true) {
            val keyIterator = iterator as u0.a_2<*>
            if (!keyIterator.hasNext()) {
                break
            }
            query.l(argIndex, keyIterator.next() as String)
            argIndex++
        }
        val cursor = s30.e_2.R(primary as h7.t_2, query, false)
        try {
            val keyIndex = l50.u1_2.E(cursor, "product_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                if (map.containsKey(key)) {
                    val productId = cursor.getString(0)
                    // timestamp is read with getLong and no isNull check, so a null in that column
                    // is not given a separate null case here.
                    val timestamp = cursor.getLong(1)
                    map.put(key, ProductFavoriteEntity(productId, timestamp))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Same flow against product_hair_match, storing ProductRenraTorEntity values built from four
     * columns.
     */
    fun fetchRelationshipProductRenraTor(map: u0.e_2<Any?, Any?>) {
        val keys = map.keys as u0.b_2<*>
        val keyStore = keys.a
        if (keyStore.isEmpty()) {
            return
        }
        // More than 999 keys are loaded in chunks.
        if (map.c > 999) {
            k0.r_2.M(map, false, ChunkedRelationLoader(this, 1))
            return
        }
        val builder = s4.c_2.k("SELECT `product_id`,`match_rate_type`,`header`,`recommendation` FROM `product_hair_match` WHERE `product_id` IN (")
        val keyCount = keyStore.c
        om.c_2.L(keyCount, builder)
        val sql = builder.append(")").toString()
        val query = a8.t_2.n(keyCount, sql)
        val iterator = keys.iterator()
        var argIndex = 1
        while (true) {
            val keyIterator = iterator as u0.a_2<*>
            if (!keyIterator.hasNext()) {
                break
            }
            query.l(argIndex, keyIterator.next() as String)
            argIndex++
        }
        val cursor = s30.e_2.R(primary as h7.t_2, query, false)
        try {
            val keyIndex = l50.u1_2.E(cursor, "product_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                if (map.containsKey(key)) {
                    val productId = cursor.getString(0)
                    // match_rate_type is the second column here (index 1). It is read as a string
                    // and turned into a type through MatchRateConverters.
                    val matchRateType = MatchRateConverters.toMatchRateType(cursor.getString(1))
                    val header = cursor.getString(2)
                    // recommendation is stored as a single string column and becomes a list
                    // through ProductConverters.toStringList.
                    val recommendation = ProductConverters.toStringList(cursor.getString(3))
                    map.put(key, ProductRenraTorEntity(productId, matchRateType, header, recommendation))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Same flow against product_skin_match, storing ProductSkinMatchEntity values built from three
     * columns.
     */
    fun fetchRelationshipProductSkinMatch(map: u0.e_2<Any?, Any?>) {
        val keys = map.keys as u0.b_2<*>
        val keyStore = keys.a
        if (keyStore.isEmpty()) {
            return
        }
        // More than 999 keys are loaded in chunks.
        if (map.c > 999) {
            k0.r_2.M(map, false, ChunkedRelationLoader(this, 3))
            return
        }
        val builder = s4.c_2.k("SELECT `product_id`,`explanation`,`match_rate_type` FROM `product_skin_match` WHERE `product_id` IN (")
        val keyCount = keyStore.c
        om.c_2.L(keyCount, builder)
        val sql = builder.append(")").toString()
        val query = a8.t_2.n(keyCount, sql)
        val iterator = keys.iterator()
        var argIndex = 1
        while (true) {
            val keyIterator = iterator as u0.a_2<*>
            if (!keyIterator.hasNext()) {
                break
            }
            query.l(argIndex, keyIterator.next() as String)
            argIndex++
        }
        val cursor = s30.e_2.R(primary as h7.t_2, query, false)
        try {
            val keyIndex = l50.u1_2.E(cursor, "product_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                if (map.containsKey(key)) {
                    val productId = cursor.getString(0)
                    val explanation = cursor.getString(1)
                    // In this table match_rate_type is the third column (index 2), unlike the hair
                    // match query where it is index 1. Each read has to follow its own SELECT
                    // list.
                    val matchRateType = MatchRateConverters.toMatchRateType(cursor.getString(2))
                    map.put(key, ProductSkinMatchEntity(productId, explanation, matchRateType))
                }
            }
        } finally {
            // As in the other fetch methods, the cursor is closed whether the loop finishes,
            // returns early or throws.
            cursor.close()
        }
    }

}
