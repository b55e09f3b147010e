/*
 * Loads product rows for a batch of search ids and appends them to the caller's lists.
 * populateProducts takes a map from search_id to a list and builds one SELECT with an IN clause
 * sized to the key count. It binds each key, then walks the cursor, turning each row into a
 * ProductEntity and adding it to the list under the row's search_id. The query runs against the
 * first field, which the database constructor sets. The map's lists are filled in place, so
 * results reach the caller through the lists it passed in.
 */
package app.data

import android.database.Cursor
import com.cyridex.database.OnSkinDatabase
import converters.MatchTypeCodec
import converters.StatusConverters
import product.ProductEntity
import productentity.ProductStatus
import product.SearchItemMatchType

// Shared holder whose behaviour is selected by [kind].
class DataHolder {
    val kind: Int
    /**
     * Holds the OnSkinDatabase when built from a database; populateProducts casts it to h7.t_2? to
     * open its cursor.
     */
    val first: Any?
    var second: Any?

    constructor(kind: Int, second: Any?, first: Any?) : super() {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(database: OnSkinDatabase) : super() {
        kind = 0
        first = database
        // Both adapters are built over the same database with argument 2, and a y0_2 built from
        // the pair is stored in second.
        val insertAdapter = EntityInsertAdapter(database, 2, false)
        val updateAdapter = StatementUpdateAdapter(database, 2)
        second = y0_2(insertAdapter, updateAdapter)
    }

    fun populateProducts(arrayMap: u0.e_2<String, ArrayList<ProductEntity>>) {
        val keySet = arrayMap.keys as u0.b_2<*>
        val keyMap = keySet.a
        // An empty key set runs no query and leaves every list untouched.
        if (keyMap.isEmpty()) {
            return
        }
        // When arrayMap.c exceeds 999, the map goes to k0.r_2.M with a callback that re-enters
        // this method, and nothing is queried in this call.
        if (arrayMap.c > 999) {
            k0.r_2.M(arrayMap, true) { populateProducts(it) }
            return
        }
        val builder: StringBuilder = s4.c_2.k(
            "SELECT `product_id`,`search_id`,`name`,`brand_name`,`brand_id`,`category_name`,`about`,`status`,`image_url`,`thumbnail_url`,`is_not_cosmetics`,`safety_score`,`intermittent_score`,`match_type`,`user_rating` FROM `product` WHERE `search_id` IN ("
        )
        // The key count and the builder go to om.c_2.L before the closing parenthesis ends the IN
        // list, and the keys bound below must match that count.
        val count = keyMap.c
        om.c_2.L(count, builder)
        builder.append(")")
        val sql = builder.toString()
        val queryPool = h7.x_2.w
        val query: h7.x_2 = a8.t_2.n(count, sql)
        val it = keySet.iterator()
        // Bind positions start at 1 and advance once per key in iteration order: with keys a, b,
        // c, position 1 gets a, 2 gets b and 3 gets c.
        var i = 1
        while (it.hasNext()) {
            query.l(i, it.next() as String)
            i++
        }
        val cursor: Cursor =
            s30.e_2.R(this.first as h7.t_2?, query, false)
        // The finally block closes the cursor on every exit path, including the early return when
        // search_id is not found.
        try {
            val recoveryDetector: Int = l50.u1_2.E(cursor, "search_id")
            // If l50.u1_2.E returns -1 for search_id, the method returns with no product added.
            if (recoveryDetector == -1) {
                return
            }
            while (cursor.moveToNext()) {
                var searchId: String?
                if (cursor.isNull(recoveryDetector)) {
                    searchId = null
                } else {
                    searchId = cursor.getString(recoveryDetector)
                }
                // Rows with a null search_id, or whose search_id has no list in arrayMap, are
                // skipped.
                if (searchId != null) {
                    val products: ArrayList<ProductEntity>? = arrayMap[searchId]
                    if (products != null) {
                        // Column indexes 0 to 14 follow the SELECT list order; nullable columns
                        // are checked with isNull first, while product_id, name, brand_name and
                        // category_name are read directly.
                        val productId: String = cursor.getString(0)
                        var productSearchId: String?
                        if (cursor.isNull(1)) {
                            productSearchId = null
                        } else {
                            productSearchId = cursor.getString(1)
                        }
                        val name: String = cursor.getString(2)
                        val brandName: String = cursor.getString(3)
                        var brandId: Int? = null
                        if (!cursor.isNull(4)) {
                            brandId = cursor.getInt(4)
                        }
                        val categoryName: String = cursor.getString(5)
                        var about: String?
                        if (cursor.isNull(6)) {
                            about = null
                        } else {
                            about = cursor.getString(6)
                        }
                        // status and match_type are stored as strings and turned back into enums
                        // by StatusConverters and MatchTypeCodec.
                        val status: ProductStatus =
                            StatusConverters.toProductStatus(cursor.getString(7))
                        var imageUrl: String?
                        if (cursor.isNull(8)) {
                            imageUrl = null
                        } else {
                            imageUrl = cursor.getString(8)
                        }
                        var thumbnailUrl: String?
                        if (cursor.isNull(9)) {
                            thumbnailUrl = null
                        } else {
                            thumbnailUrl = cursor.getString(9)
                        }
                        // Any nonzero value counts as true: 1 or 2 gives true, 0 gives false.
                        var isNotCosmetics = false
                        if (cursor.getInt(10) != 0) {
                            isNotCosmetics = true
                        }
                        var safetyScore: Int? = null
                        if (!cursor.isNull(11)) {
                            safetyScore = cursor.getInt(11)
                        }
                        var intermittentScore: Int? = null
                        if (!cursor.isNull(12)) {
                            intermittentScore = cursor.getInt(12)
                        }
                        val matchType: SearchItemMatchType =
                            MatchTypeCodec.toMatchType(cursor.getString(13))
                        var userRating: Double? = null
                        if (!cursor.isNull(14)) {
                            userRating = cursor.getDouble(14)
                        }
                        products.add(
                            ProductEntity(
                                productId,
                                productSearchId,
                                name,
                                brandName,
                                brandId,
                                categoryName,
                                about,
                                status,
                                imageUrl,
                                thumbnailUrl,
                                isNotCosmetics,
                                safetyScore,
                                intermittentScore,
                                matchType,
                                userRating
                            )
                        )
                    }
                }
            }
        } finally {
            cursor.close()
        }
    }

}
