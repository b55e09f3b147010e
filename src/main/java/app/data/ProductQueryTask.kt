/*
 * Turns cursor rows from one query into product entities, with the integer id choosing which shape
 * call() builds. Each branch looks up column indexes once and walks the cursor, decoding some text
 * columns through EncodingHelper, SourceAdapter, ValueCodec or RenraTorScore. It returns one
 * object, null, or an ArrayList. Branches that attach related rows make two passes, all between
 * _db.c() and _db.k(): they collect product ids into a map, hand the map to a dao load method,
 * then build results that read values back from that map. Some branches call query.B() in their
 * finally blocks, and the others leave that call to finalize.
 */
package app.data

import android.database.Cursor
import app.favorite.ProductFavoriteEntity
import app.favorite.ProductFavoriteIdEntity
import app.favorite.timestamp.ProductFavoriteTimestamp
import app.favorite.timestamp.ProductTimestampKey
import app.hair.match.RenraTorScore
import app.hair.match.ProductRenraTorEntity
import app.hair.match.ProductRenraTorGroupEntity
import app.hair.match.ProductRenraTorIngredientEntity
import app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity
import app.mystery.MysteryProduct
import app.product.history.ProductHistoryEntity
import app.product.history.ProductWithHistoryEntity
import app.product.recent.ProductSearchRecentEntity
import app.skinmatch.ProductExplanationEntity
import app.skinmatch.ProductSkinMatchTag
import app.skinmatch.ProductWithExplanationEntity
import app.sync.EncodingHelper
import app.sync.SourceAdapter
import app.sync.ValueCodec
import h7.t_2
import h7.x_2
import app.productui.u1_2
import productentity.ProductEntity
import productentity.ProductWithIngredientsEntity
import productentity.ProductWithManualSearchRecentEntity
import java.util.concurrent.Callable

/**
 * Holds only its three constructor values and no mutable state of its own. Each call() run opens a
 * fresh cursor through s30.e_2.R from dao.__db and query, maps it, and closes it in a finally
 * before leaving, so no cursor outlives the run. Because id is a val, the branch taken in call()
 * and the case tested in finalize always agree for a given instance.
 */
class ProductQueryTask(
    val dao: ProductDao,
    val query: x_2,
    val id: Int,
) : Callable<Any?> {

    /**
     * Backs id 10: maps every row to a ProductSkinMatchTag and returns them in cursor order. An
     * empty cursor gives an empty list rather than null, which is how the list-shaped branches
     * differ from single-row ones such as id 9, which reads the same five columns.
     */
    private fun readSummaries(): Any {
        // The last argument is false here and in every branch that does not call _db.c(). The
        // branches that do call it pass true.
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            // Indexes are looked up once by column name before the loop and reused for every row,
            // so renaming a column in the query means renaming the string here as well.
            val _cursorIndexOfParentProductId: Int = u1_2.F(_cursor, "parent_product_id")
            val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
            val _cursorIndexOfShortDescription: Int = u1_2.F(_cursor, "short_description")
            val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
            val _cursorIndexOfDescription: Int = u1_2.F(_cursor, "description")
            // getCount only presizes the list; the loop still decides how many items are added.
            // For a three-row cursor the capacity is 3 and three tags are added.
            val _result = java.util.ArrayList<ProductSkinMatchTag>(_cursor.getCount())
            // moveToNext starts from the cursor's initial position before the first row. The first
            // call therefore lands on row 0, and the loop ends once it returns false after the
            // last row.
            while (_cursor.moveToNext()) {
                val _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId)
                val _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
                // match_rate_type is stored as text and turned into a typed value by
                // EncodingHelper.parseType. The other four columns are copied as strings.
                val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                val _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                val _item = ProductSkinMatchTag(_tmpParentProductId, _tmpName, _tmpShortDescription, _tmpMatchRateType, _tmpDescription)
                _result.add(_item)
            }
            return _result
        } finally {
            // The cursor is closed before query.B() in this finally. Both run whether the loop
            // finished or a decoder threw.
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 11: returns the first row as a ProductRenraTorWithGroupOfIngredientsEntity with its
     * group list, or null when the cursor is empty. Its inner finally calls only _cursor.close(),
     * not query.B(), which is why 11 appears in the finalize list. Id 12 is otherwise identical
     * and does make that call.
     */
    private fun readProductDetail(): Any? {
        val _db: t_2 = dao.__db
        // _db.c() runs before the cursor is opened and is matched by _db.k() in the outer finally.
        // Every exit after this point, including an exception from the load call or a decoder,
        // therefore reaches _db.k().
        _db.c()
        try {
            val _cursor: Cursor = s30.e_2.R(_db, query, true)
            try {
                val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
                val _cursorIndexOfHeader: Int = u1_2.F(_cursor, "header")
                val _cursorIndexOfRecommendation: Int = u1_2.F(_cursor, "recommendation")
                // First pass: one empty list per distinct product_id, so the whole key set reaches
                // dao.loadRenraTorGroups in a single call before any row is mapped. The
                // containsKey check keeps an existing list when rows repeat an id, instead of
                // replacing it.
                val _collectionGroups = u0.e_2<String, ArrayList<ProductRenraTorGroupEntity>>(0)
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getString(_cursorIndexOfProductId)
                    if (!_collectionGroups.containsKey(_key)) {
                        _collectionGroups.put(_key, java.util.ArrayList<ProductRenraTorGroupEntity>())
                    }
                }
                // The first pass left the cursor after the last row, and moving to -1 returns it
                // to its starting position. The single row read below uses moveToFirst, which
                // reaches row 0 from any position.
                _cursor.moveToPosition(-1)
                // Runs after every key is in _collectionGroups and before any entity is built, so
                // the lookup below sees the map as this call leaves it. The load is made once for
                // the whole key set, even though only the first row becomes the result.
                dao.loadRenraTorGroups(_collectionGroups)
                val _result: ProductRenraTorWithGroupOfIngredientsEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                    val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                    val _tmpHeader = _cursor.getString(_cursorIndexOfHeader)
                    // recommendation holds a list encoded as text and is decoded by
                    // SourceAdapter.parseList. header is copied as is.
                    val _tmpRecommendation = SourceAdapter.parseList(_cursor.getString(_cursorIndexOfRecommendation))
                    val _tmpProductRenraTorEntity = ProductRenraTorEntity(_tmpProductId, _tmpMatchRateType, _tmpHeader, _tmpRecommendation)
                    // The id is read from the cursor again rather than reusing _tmpProductId. Both
                    // read the same column of the same row, so they give the key the first pass
                    // put in the map.
                    val _tmpGroupsCollection = _collectionGroups.get(_cursor.getString(_cursorIndexOfProductId))
                    _result = ProductRenraTorWithGroupOfIngredientsEntity(_tmpProductRenraTorEntity, _tmpGroupsCollection)
                } else {
                    _result = null
                }
                // _db.p() is reached only when mapping completed without throwing. An exception
                // skips it and goes straight to the finally blocks.
                _db.p()
                return _result
            } finally {
                _cursor.close()
            }
        } finally {
            // _db.k() runs last on every path, after the inner finally has closed the cursor.
            _db.k()
        }
    }

    /**
     * Backs id 12 and matches readProductDetail step for step, except that its inner finally also
     * calls query.B() after closing the cursor. For that reason 12 is absent from the finalize
     * list.
     */
    private fun readProductDetailAndRelease(): Any? {
        val _db: t_2 = dao.__db
        _db.c()
        try {
            val _cursor: Cursor = s30.e_2.R(_db, query, true)
            try {
                val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
                val _cursorIndexOfHeader: Int = u1_2.F(_cursor, "header")
                val _cursorIndexOfRecommendation: Int = u1_2.F(_cursor, "recommendation")
                val _collectionGroups = u0.e_2<String, ArrayList<ProductRenraTorGroupEntity>>(0)
                while (_cursor.moveToNext()) {
                    val _key = _cursor.getString(_cursorIndexOfProductId)
                    if (!_collectionGroups.containsKey(_key)) {
                        _collectionGroups.put(_key, java.util.ArrayList<ProductRenraTorGroupEntity>())
                    }
                }
                _cursor.moveToPosition(-1)
                dao.loadRenraTorGroups(_collectionGroups)
                val _result: ProductRenraTorWithGroupOfIngredientsEntity?
                if (_cursor.moveToFirst()) {
                    val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                    val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                    val _tmpHeader = _cursor.getString(_cursorIndexOfHeader)
                    val _tmpRecommendation = SourceAdapter.parseList(_cursor.getString(_cursorIndexOfRecommendation))
                    val _tmpProductRenraTorEntity = ProductRenraTorEntity(_tmpProductId, _tmpMatchRateType, _tmpHeader, _tmpRecommendation)
                    val _tmpGroupsCollection = _collectionGroups.get(_cursor.getString(_cursorIndexOfProductId))
                    _result = ProductRenraTorWithGroupOfIngredientsEntity(_tmpProductRenraTorEntity, _tmpGroupsCollection)
                } else {
                    _result = null
                }
                _db.p()
                return _result
            } finally {
                _cursor.close()
                // query.B() follows _cursor.close() and still comes before _db.k() in the outer
                // finally.
                query.B()
            }
        } finally {
            _db.k()
        }
    }

    /**
     * Backs id 13: maps only the first row to a ProductRenraTorGroupEntity and returns null for an
     * empty cursor. It reads without the _db.c() and _db.k() calls and needs no second pass,
     * because this entity carries no attached collection.
     */
    private fun readGroup(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfGroupProductId: Int = u1_2.F(_cursor, "group_product_id")
            val _cursorIndexOfGroupName: Int = u1_2.F(_cursor, "group_name")
            val _cursorIndexOfDescription: Int = u1_2.F(_cursor, "description")
            val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
            val _result: ProductRenraTorGroupEntity?
            if (_cursor.moveToFirst()) {
                val _tmpGroupProductId = _cursor.getString(_cursorIndexOfGroupProductId)
                val _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
                val _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                // match_rate_type goes through EncodingHelper.parseType, the same decoder that the
                // tag, detail and explanation branches use for that column.
                val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                _result = ProductRenraTorGroupEntity(_tmpGroupProductId, _tmpGroupName, _tmpDescription, _tmpMatchRateType)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 14: the list form of readGroup, with the same four columns per row. Rows come back
     * in cursor order, and an empty cursor yields an empty list.
     */
    private fun readGroups(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfGroupProductId: Int = u1_2.F(_cursor, "group_product_id")
            val _cursorIndexOfGroupName: Int = u1_2.F(_cursor, "group_name")
            val _cursorIndexOfDescription: Int = u1_2.F(_cursor, "description")
            val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
            val _result = java.util.ArrayList<ProductRenraTorGroupEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpGroupProductId = _cursor.getString(_cursorIndexOfGroupProductId)
                val _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName)
                val _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                val _item = ProductRenraTorGroupEntity(_tmpGroupProductId, _tmpGroupName, _tmpDescription, _tmpMatchRateType)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 15: maps each row to a ProductRenraTorIngredientEntity. ingredient_id and index are
     * read as ints, while the group name and parent product id are strings. A row with
     * ingredient_id 7 and index 2 gives an entity carrying 7 and 2 alongside those strings.
     */
    private fun readIngredients(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfIngredientId: Int = u1_2.F(_cursor, "ingredient_id")
            val _cursorIndexOfParentGroupName: Int = u1_2.F(_cursor, "parent_group_name")
            val _cursorIndexOfParentProductId: Int = u1_2.F(_cursor, "parent_product_id")
            val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
            val _cursorIndexOfIndex: Int = u1_2.F(_cursor, "index")
            val _cursorIndexOfScore: Int = u1_2.F(_cursor, "score")
            val _result = java.util.ArrayList<ProductRenraTorIngredientEntity>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpIngredientId = _cursor.getInt(_cursorIndexOfIngredientId)
                val _tmpParentGroupName = _cursor.getString(_cursorIndexOfParentGroupName)
                val _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId)
                val _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpIndex = _cursor.getInt(_cursorIndexOfIndex)
                // The score column is matched by name through RenraTorScore.valueOf. Whatever
                // that throws on unknown text leaves through the finally, which closes the cursor
                // and calls query.B().
                val _tmpScore = RenraTorScore.valueOf(_cursor.getString(_cursorIndexOfScore))
                val _item = ProductRenraTorIngredientEntity(_tmpIngredientId, _tmpParentGroupName, _tmpParentProductId, _tmpName, _tmpIndex, _tmpScore)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 16: every row becomes a ProductFavoriteTimestamp pairing a ProductTimestampKey with
     * the product looked up for its id. Unlike the single-row two-pass branches, the second pass
     * walks all rows, so the position reset between the passes is required here. Its inner finally
     * closes the cursor without calling query.B().
     */
    private fun readTimestamps(): Any? {
        val _db: t_2 = dao.__db
        _db.c()
        try {
            val _cursor: Cursor = s30.e_2.R(_db, query, true)
            try {
                val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                // Each id is put with a null value. The map only carries the key set into
                // dao.loadProducts, and whatever it holds afterward is what the second pass reads.
                val _collectionProduct = u0.e_2<String, ProductFavoriteEntity?>(0)
                while (_cursor.moveToNext()) {
                    // A repeated id simply overwrites its null entry, so the map holds distinct
                    // ids. Rows p1, p2, p1 leave two keys, yet the result below still has three
                    // entries, and both p1 entries look up the same key.
                    _collectionProduct.put(_cursor.getString(_cursorIndexOfProductId), null)
                }
                // Without this reset, the second loop's first moveToNext would start past the last
                // row and return false. The method would then return an empty list for a non-empty
                // cursor.
                _cursor.moveToPosition(-1)
                dao.loadProducts(_collectionProduct)
                // Presized to the row count because every row, duplicates included, adds one
                // entry.
                val _result = java.util.ArrayList<ProductFavoriteTimestamp>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                    val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                    val _tmpKey = ProductTimestampKey(_tmpProductId, _tmpTimestamp)
                    // The product is whatever the map holds for this id after the load call. If
                    // the null put in the first pass is still there, the entry is built with a
                    // null product.
                    val _tmpProduct = _collectionProduct.get(_cursor.getString(_cursorIndexOfProductId))
                    _result.add(ProductFavoriteTimestamp(_tmpKey, _tmpProduct))
                }
                // _db.p() follows the full second pass, so an exception on any row skips it.
                _db.p()
                return _result
            } finally {
                // Only the cursor is closed here; query.B() for id 16 comes from finalize.
                _cursor.close()
            }
        } finally {
            _db.k()
        }
    }

    /**
     * Backs id 17: maps the first row to a MysteryProduct, or returns null when the cursor is
     * empty. mystery_product_key, product_name and brand_name are read directly, while the two URL
     * columns may hold NULL.
     */
    private fun readMysteryProduct(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfMysteryProductKey: Int = u1_2.F(_cursor, "mystery_product_key")
            val _cursorIndexOfProductName: Int = u1_2.F(_cursor, "product_name")
            val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
            val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
            val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
            val _result: MysteryProduct?
            if (_cursor.moveToFirst()) {
                val _tmpMysteryProductKey = _cursor.getString(_cursorIndexOfMysteryProductKey)
                val _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
                val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpThumbnailUrl: String?
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                }
                _result = MysteryProduct(_tmpMysteryProductKey, _tmpProductName, _tmpBrandName, _tmpImageUrl, _tmpThumbnailUrl)
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 18: the list form of readMysteryProduct, with one MysteryProduct per row in cursor
     * order. query.B() is called after the cursor closes.
     */
    private fun readMysteryProducts(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfMysteryProductKey: Int = u1_2.F(_cursor, "mystery_product_key")
            val _cursorIndexOfProductName: Int = u1_2.F(_cursor, "product_name")
            val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
            val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
            val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
            val _result = java.util.ArrayList<MysteryProduct>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpMysteryProductKey = _cursor.getString(_cursorIndexOfMysteryProductKey)
                val _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
                val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpThumbnailUrl: String?
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                }
                val _item = MysteryProduct(_tmpMysteryProductKey, _tmpProductName, _tmpBrandName, _tmpImageUrl, _tmpThumbnailUrl)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            query.B()
        }
    }

    /**
     * Backs id 19 and builds the same list as readMysteryProducts. The only difference is that its
     * finally closes the cursor without calling query.B(), which finalize then calls because 19 is
     * in its list.
     */
    private fun readMysteryProductsWithoutRelease(): Any? {
        val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
        try {
            val _cursorIndexOfMysteryProductKey: Int = u1_2.F(_cursor, "mystery_product_key")
            val _cursorIndexOfProductName: Int = u1_2.F(_cursor, "product_name")
            val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
            val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
            val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
            val _result = java.util.ArrayList<MysteryProduct>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _tmpMysteryProductKey = _cursor.getString(_cursorIndexOfMysteryProductKey)
                val _tmpProductName = _cursor.getString(_cursorIndexOfProductName)
                val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                val _tmpImageUrl: String?
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                }
                val _tmpThumbnailUrl: String?
                if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null
                } else {
                    _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                }
                val _item = MysteryProduct(_tmpMysteryProductKey, _tmpProductName, _tmpBrandName, _tmpImageUrl, _tmpThumbnailUrl)
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
        }
    }

    /**
     * Switches on id and returns the branch's result as Any?, so callers must cast to the shape
     * their id produces. Ids 0, 2, 4, 7, 8, 9, 11, 12, 13 and 17 give a single entity or null;
     * every other id gives an ArrayList. Ids 10 to 19 delegate to the private readers above, and
     * the rest are mapped inline.
     */
    public override fun call(): Any? {
        when (id) {
            // Id 0: the first row as a ProductEntity built from fifteen columns, or null for an
            // empty cursor. Ids 1 and 2 read the same fifteen columns in the same order, so a
            // change to ProductEntity's constructor touches all three.
            0 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                    val _cursorIndexOfSearchId: Int = u1_2.F(_cursor, "search_id")
                    val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
                    val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
                    val _cursorIndexOfBrandId: Int = u1_2.F(_cursor, "brand_id")
                    val _cursorIndexOfCategoryName: Int = u1_2.F(_cursor, "category_name")
                    val _cursorIndexOfAbout: Int = u1_2.F(_cursor, "about")
                    val _cursorIndexOfStatus: Int = u1_2.F(_cursor, "status")
                    val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
                    val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
                    val _cursorIndexOfIsNotCosmetics: Int = u1_2.F(_cursor, "is_not_cosmetics")
                    val _cursorIndexOfSafetyScore: Int = u1_2.F(_cursor, "safety_score")
                    val _cursorIndexOfIntermittentScore: Int = u1_2.F(_cursor, "intermittent_score")
                    val _cursorIndexOfMatchType: Int = u1_2.F(_cursor, "match_type")
                    val _cursorIndexOfUserRating: Int = u1_2.F(_cursor, "user_rating")
                    val _result: ProductEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        // Every nullable column is tested with isNull before reading. search_id,
                        // brand_id, about, both URLs, both scores and user_rating therefore become
                        // null when the column holds NULL, rather than a value read from a NULL
                        // column.
                        val _tmpSearchId: String? = if (_cursor.isNull(_cursorIndexOfSearchId)) null else _cursor.getString(_cursorIndexOfSearchId)
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                        val _tmpBrandId: Int? = if (_cursor.isNull(_cursorIndexOfBrandId)) null else _cursor.getInt(_cursorIndexOfBrandId)
                        val _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        val _tmpAbout: String? = if (_cursor.isNull(_cursorIndexOfAbout)) null else _cursor.getString(_cursorIndexOfAbout)
                        // status is text decoded by ValueCodec.parseStatus, while match_type below
                        // goes through SourceAdapter.parseMatchType, so the two columns use
                        // different decoders.
                        val _tmpStatus = ValueCodec.parseStatus(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpImageUrl: String? = if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl)
                        val _tmpThumbnailUrl: String? = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl)
                        // is_not_cosmetics is stored as an integer, and any nonzero value means
                        // true. A 0 gives false, while 1 or 2 both give true.
                        val _tmpIsNotCosmetics = _cursor.getInt(_cursorIndexOfIsNotCosmetics) != 0
                        val _tmpSafetyScore: Int? = if (_cursor.isNull(_cursorIndexOfSafetyScore)) null else _cursor.getInt(_cursorIndexOfSafetyScore)
                        val _tmpIntermittentScore: Int? = if (_cursor.isNull(_cursorIndexOfIntermittentScore)) null else _cursor.getInt(_cursorIndexOfIntermittentScore)
                        val _tmpMatchType = SourceAdapter.parseMatchType(_cursor.getString(_cursorIndexOfMatchType))
                        // user_rating is read as a Double, so a stored 4.5 stays 4.5, and NULL
                        // gives null.
                        val _tmpUserRating: Double? = if (_cursor.isNull(_cursorIndexOfUserRating)) null else _cursor.getDouble(_cursorIndexOfUserRating)
                        _result = ProductEntity(_tmpProductId, _tmpSearchId, _tmpName, _tmpBrandName, _tmpBrandId, _tmpCategoryName, _tmpAbout, _tmpStatus, _tmpImageUrl, _tmpThumbnailUrl, _tmpIsNotCosmetics, _tmpSafetyScore, _tmpIntermittentScore, _tmpMatchType, _tmpUserRating)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Id 0 closes the cursor and then calls query.B(), so it is not in the
                    // finalize list.
                    query.B()
                }
            }
            // Id 1: the same fifteen-column mapping as id 0, applied to every row. An empty cursor
            // yields an empty list, never null.
            1 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                    val _cursorIndexOfSearchId: Int = u1_2.F(_cursor, "search_id")
                    val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
                    val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
                    val _cursorIndexOfBrandId: Int = u1_2.F(_cursor, "brand_id")
                    val _cursorIndexOfCategoryName: Int = u1_2.F(_cursor, "category_name")
                    val _cursorIndexOfAbout: Int = u1_2.F(_cursor, "about")
                    val _cursorIndexOfStatus: Int = u1_2.F(_cursor, "status")
                    val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
                    val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
                    val _cursorIndexOfIsNotCosmetics: Int = u1_2.F(_cursor, "is_not_cosmetics")
                    val _cursorIndexOfSafetyScore: Int = u1_2.F(_cursor, "safety_score")
                    val _cursorIndexOfIntermittentScore: Int = u1_2.F(_cursor, "intermittent_score")
                    val _cursorIndexOfMatchType: Int = u1_2.F(_cursor, "match_type")
                    val _cursorIndexOfUserRating: Int = u1_2.F(_cursor, "user_rating")
                    val _result = java.util.ArrayList<ProductEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        val _tmpSearchId: String? = if (_cursor.isNull(_cursorIndexOfSearchId)) null else _cursor.getString(_cursorIndexOfSearchId)
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                        val _tmpBrandId: Int? = if (_cursor.isNull(_cursorIndexOfBrandId)) null else _cursor.getInt(_cursorIndexOfBrandId)
                        val _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                        val _tmpAbout: String? = if (_cursor.isNull(_cursorIndexOfAbout)) null else _cursor.getString(_cursorIndexOfAbout)
                        val _tmpStatus = ValueCodec.parseStatus(_cursor.getString(_cursorIndexOfStatus))
                        val _tmpImageUrl: String? = if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl)
                        val _tmpThumbnailUrl: String? = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl)
                        val _tmpIsNotCosmetics = _cursor.getInt(_cursorIndexOfIsNotCosmetics) != 0
                        val _tmpSafetyScore: Int? = if (_cursor.isNull(_cursorIndexOfSafetyScore)) null else _cursor.getInt(_cursorIndexOfSafetyScore)
                        val _tmpIntermittentScore: Int? = if (_cursor.isNull(_cursorIndexOfIntermittentScore)) null else _cursor.getInt(_cursorIndexOfIntermittentScore)
                        val _tmpMatchType = SourceAdapter.parseMatchType(_cursor.getString(_cursorIndexOfMatchType))
                        val _tmpUserRating: Double? = if (_cursor.isNull(_cursorIndexOfUserRating)) null else _cursor.getDouble(_cursorIndexOfUserRating)
                        _result.add(ProductEntity(_tmpProductId, _tmpSearchId, _tmpName, _tmpBrandName, _tmpBrandId, _tmpCategoryName, _tmpAbout, _tmpStatus, _tmpImageUrl, _tmpThumbnailUrl, _tmpIsNotCosmetics, _tmpSafetyScore, _tmpIntermittentScore, _tmpMatchType, _tmpUserRating))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.B()
                }
            }
            // Id 2: the first row as a ProductEntity joined with its ingredient collection, using
            // the same two-pass pattern as readProductDetail. Keys from all rows go to
            // dao.loadIngredients, but only row 0 is returned, and an empty cursor gives null.
            2 -> {
                val _db: t_2 = dao.__db
                _db.c()
                try {
                    val _cursor: Cursor = s30.e_2.R(_db, query, true)
                    try {
                        val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                        val _cursorIndexOfSearchId: Int = u1_2.F(_cursor, "search_id")
                        val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
                        val _cursorIndexOfBrandName: Int = u1_2.F(_cursor, "brand_name")
                        val _cursorIndexOfBrandId: Int = u1_2.F(_cursor, "brand_id")
                        val _cursorIndexOfCategoryName: Int = u1_2.F(_cursor, "category_name")
                        val _cursorIndexOfAbout: Int = u1_2.F(_cursor, "about")
                        val _cursorIndexOfStatus: Int = u1_2.F(_cursor, "status")
                        val _cursorIndexOfImageUrl: Int = u1_2.F(_cursor, "image_url")
                        val _cursorIndexOfThumbnailUrl: Int = u1_2.F(_cursor, "thumbnail_url")
                        val _cursorIndexOfIsNotCosmetics: Int = u1_2.F(_cursor, "is_not_cosmetics")
                        val _cursorIndexOfSafetyScore: Int = u1_2.F(_cursor, "safety_score")
                        val _cursorIndexOfIntermittentScore: Int = u1_2.F(_cursor, "intermittent_score")
                        val _cursorIndexOfMatchType: Int = u1_2.F(_cursor, "match_type")
                        val _cursorIndexOfUserRating: Int = u1_2.F(_cursor, "user_rating")
                        // The lists are typed ArrayList<Any>, so nothing here constrains their
                        // elements. Their content is whatever dao.loadIngredients leaves in them.
                        val _collectionIngredients = u0.e_2<String, ArrayList<Any>>(0)
                        while (_cursor.moveToNext()) {
                            val _key = _cursor.getString(_cursorIndexOfProductId)
                            // containsKey keeps the first list created for an id. Repeated rows
                            // for one product therefore share a single list rather than each
                            // replacing it.
                            if (!_collectionIngredients.containsKey(_key)) {
                                _collectionIngredients.put(_key, java.util.ArrayList<Any>())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        // Called once, after the key pass and the position reset, so the lookup at
                        // the end reads the map as this call leaves it.
                        dao.loadIngredients(_collectionIngredients)
                        val _result: ProductWithIngredientsEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                            val _tmpSearchId: String? = if (_cursor.isNull(_cursorIndexOfSearchId)) null else _cursor.getString(_cursorIndexOfSearchId)
                            val _tmpName = _cursor.getString(_cursorIndexOfName)
                            val _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName)
                            val _tmpBrandId: Int? = if (_cursor.isNull(_cursorIndexOfBrandId)) null else _cursor.getInt(_cursorIndexOfBrandId)
                            val _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName)
                            val _tmpAbout: String? = if (_cursor.isNull(_cursorIndexOfAbout)) null else _cursor.getString(_cursorIndexOfAbout)
                            val _tmpStatus = ValueCodec.parseStatus(_cursor.getString(_cursorIndexOfStatus))
                            val _tmpImageUrl: String? = if (_cursor.isNull(_cursorIndexOfImageUrl)) null else _cursor.getString(_cursorIndexOfImageUrl)
                            val _tmpThumbnailUrl: String? = if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) null else _cursor.getString(_cursorIndexOfThumbnailUrl)
                            val _tmpIsNotCosmetics = _cursor.getInt(_cursorIndexOfIsNotCosmetics) != 0
                            val _tmpSafetyScore: Int? = if (_cursor.isNull(_cursorIndexOfSafetyScore)) null else _cursor.getInt(_cursorIndexOfSafetyScore)
                            val _tmpIntermittentScore: Int? = if (_cursor.isNull(_cursorIndexOfIntermittentScore)) null else _cursor.getInt(_cursorIndexOfIntermittentScore)
                            val _tmpMatchType = SourceAdapter.parseMatchType(_cursor.getString(_cursorIndexOfMatchType))
                            val _tmpUserRating: Double? = if (_cursor.isNull(_cursorIndexOfUserRating)) null else _cursor.getDouble(_cursorIndexOfUserRating)
                            val _tmpProduct = ProductEntity(_tmpProductId, _tmpSearchId, _tmpName, _tmpBrandName, _tmpBrandId, _tmpCategoryName, _tmpAbout, _tmpStatus, _tmpImageUrl, _tmpThumbnailUrl, _tmpIsNotCosmetics, _tmpSafetyScore, _tmpIntermittentScore, _tmpMatchType, _tmpUserRating)
                            // Looked up with row 0's id, for which the first pass created a list
                            // before the load call.
                            val _tmpIngredientsCollection = _collectionIngredients.get(_cursor.getString(_cursorIndexOfProductId))
                            _result = ProductWithIngredientsEntity(_tmpProduct, _tmpIngredientsCollection)
                        } else {
                            _result = null
                        }
                        _db.p()
                        return _result
                    } finally {
                        _cursor.close()
                        // Id 2 calls query.B() after closing the cursor and before _db.k() in the
                        // outer finally, which keeps it out of the finalize list.
                        query.B()
                    }
                } finally {
                    _db.k()
                }
            }
            // Id 3: every row becomes a ProductFavoriteIdEntity of product_id and timestamp, read
            // as a String and a Long. It is the same mapping as id 5, but its finally only closes
            // the cursor, so 3 is in the finalize list.
            3 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                    val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                    val _result = java.util.ArrayList<ProductFavoriteIdEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        // timestamp is read with getLong, so values above Int's 2147483647 limit
                        // are kept at full size in ProductFavoriteIdEntity.
                        val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        _result.add(ProductFavoriteIdEntity(_tmpProductId, _tmpTimestamp))
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
            // Id 4: the single-row form of id 3, returning the first row's
            // ProductFavoriteIdEntity, or null when the cursor has no rows.
            4 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                    val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                    val _result: ProductFavoriteIdEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        _result = ProductFavoriteIdEntity(_tmpProductId, _tmpTimestamp)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.B()
                }
            }
            // Id 5: the same mapping as id 3, with query.B() in its finally after the cursor
            // closes.
            5 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                    val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                    val _result = java.util.ArrayList<ProductFavoriteIdEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                        val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                        _result.add(ProductFavoriteIdEntity(_tmpProductId, _tmpTimestamp))
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.B()
                }
            }
            // Id 6: each row becomes a ProductWithManualSearchRecentEntity pairing a
            // ProductSearchRecentEntity with the product looked up for recent_product_id. It
            // follows readTimestamps: ids collected with null values, one dao.loadProducts call, a
            // rewind, then one output entry per row. Its finally does not call query.B(), which
            // finalize covers.
            6 -> {
                val _db: t_2 = dao.__db
                _db.c()
                try {
                    val _cursor: Cursor = s30.e_2.R(_db, query, true)
                    try {
                        val _cursorIndexOfRecentProductId: Int = u1_2.F(_cursor, "recent_product_id")
                        val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                        val _collectionProduct = u0.e_2<String, ProductFavoriteEntity?>(0)
                        while (_cursor.moveToNext()) {
                            // The key here is recent_product_id, not product_id. A duplicate id
                            // overwrites its null entry, so dao.loadProducts receives each id
                            // once.
                            _collectionProduct.put(_cursor.getString(_cursorIndexOfRecentProductId), null)
                        }
                        // Required because the second loop uses moveToNext. Without the reset it
                        // would begin past the end and add nothing.
                        _cursor.moveToPosition(-1)
                        dao.loadProducts(_collectionProduct)
                        val _result = java.util.ArrayList<ProductWithManualSearchRecentEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _tmpRecentProductId = _cursor.getString(_cursorIndexOfRecentProductId)
                            val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            val _tmpRecent = ProductSearchRecentEntity(_tmpRecentProductId, _tmpTimestamp)
                            // Rows sharing an id get the same looked-up product, and an id whose
                            // map value is still null yields an entry with a null product.
                            val _tmpProduct = _collectionProduct.get(_cursor.getString(_cursorIndexOfRecentProductId))
                            _result.add(ProductWithManualSearchRecentEntity(_tmpRecent, _tmpProduct))
                        }
                        // _db.p() follows the last row, so it runs only if every row mapped
                        // without an exception.
                        _db.p()
                        return _result
                    } finally {
                        _cursor.close()
                    }
                } finally {
                    _db.k()
                }
            }
            // Id 7: the first row as a ProductWithExplanationEntity with its skin-match tag list,
            // or null for an empty cursor. The ids of all rows go to dao.loadSkinMatchTags before
            // row 0 is built. It matches id 8 except that its finally does not call query.B().
            7 -> {
                val _db: t_2 = dao.__db
                _db.c()
                try {
                    val _cursor: Cursor = s30.e_2.R(_db, query, true)
                    try {
                        val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                        val _cursorIndexOfExplanation: Int = u1_2.F(_cursor, "explanation")
                        val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
                        val _collectionTags = u0.e_2<String, ArrayList<ProductSkinMatchTag>>(0)
                        while (_cursor.moveToNext()) {
                            val _key = _cursor.getString(_cursorIndexOfProductId)
                            if (!_collectionTags.containsKey(_key)) {
                                _collectionTags.put(_key, java.util.ArrayList<ProductSkinMatchTag>())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        dao.loadSkinMatchTags(_collectionTags)
                        val _result: ProductWithExplanationEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                            val _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation)
                            // match_rate_type goes through EncodingHelper.parseType, while
                            // explanation is copied as a string.
                            val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                            val _tmpExplanationEntity = ProductExplanationEntity(_tmpProductId, _tmpExplanation, _tmpMatchRateType)
                            // Row 0's id finds the list that the first pass created for it.
                            val _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfProductId))
                            _result = ProductWithExplanationEntity(_tmpExplanationEntity, _tmpTagsCollection)
                        } else {
                            _result = null
                        }
                        _db.p()
                        return _result
                    } finally {
                        // Only the cursor is closed here; query.B() for id 7 comes from finalize.
                        _cursor.close()
                    }
                } finally {
                    _db.k()
                }
            }
            // Id 8: the same two-pass explanation read as id 7, with query.B() called after the
            // cursor closes and before _db.k().
            8 -> {
                val _db: t_2 = dao.__db
                _db.c()
                try {
                    val _cursor: Cursor = s30.e_2.R(_db, query, true)
                    try {
                        val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                        val _cursorIndexOfExplanation: Int = u1_2.F(_cursor, "explanation")
                        val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
                        val _collectionTags = u0.e_2<String, ArrayList<ProductSkinMatchTag>>(0)
                        while (_cursor.moveToNext()) {
                            val _key = _cursor.getString(_cursorIndexOfProductId)
                            if (!_collectionTags.containsKey(_key)) {
                                _collectionTags.put(_key, java.util.ArrayList<ProductSkinMatchTag>())
                            }
                        }
                        _cursor.moveToPosition(-1)
                        dao.loadSkinMatchTags(_collectionTags)
                        val _result: ProductWithExplanationEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                            val _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation)
                            val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                            val _tmpExplanationEntity = ProductExplanationEntity(_tmpProductId, _tmpExplanation, _tmpMatchRateType)
                            val _tmpTagsCollection = _collectionTags.get(_cursor.getString(_cursorIndexOfProductId))
                            _result = ProductWithExplanationEntity(_tmpExplanationEntity, _tmpTagsCollection)
                        } else {
                            _result = null
                        }
                        _db.p()
                        return _result
                    } finally {
                        _cursor.close()
                        query.B()
                    }
                } finally {
                    _db.k()
                }
            }
            // Id 9: the first row as a ProductSkinMatchTag, the single-row counterpart of
            // readSummaries for id 10, or null when the cursor is empty.
            9 -> {
                val _cursor: Cursor = s30.e_2.R(dao.__db, query, false)
                try {
                    val _cursorIndexOfParentProductId: Int = u1_2.F(_cursor, "parent_product_id")
                    val _cursorIndexOfName: Int = u1_2.F(_cursor, "name")
                    val _cursorIndexOfShortDescription: Int = u1_2.F(_cursor, "short_description")
                    val _cursorIndexOfMatchRateType: Int = u1_2.F(_cursor, "match_rate_type")
                    val _cursorIndexOfDescription: Int = u1_2.F(_cursor, "description")
                    val _result: ProductSkinMatchTag?
                    if (_cursor.moveToFirst()) {
                        val _tmpParentProductId = _cursor.getString(_cursorIndexOfParentProductId)
                        val _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription)
                        val _tmpMatchRateType = EncodingHelper.parseType(_cursor.getString(_cursorIndexOfMatchRateType))
                        val _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        _result = ProductSkinMatchTag(_tmpParentProductId, _tmpName, _tmpShortDescription, _tmpMatchRateType, _tmpDescription)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    query.B()
                }
            }
            // Ids 10 to 19 each delegate to one private reader. That reader's finally block
            // decides whether query.B() is called there or left to finalize.
            10 -> return readSummaries()
            11 -> return readProductDetail()
            12 -> return readProductDetailAndRelease()
            13 -> return readGroup()
            14 -> return readGroups()
            15 -> return readIngredients()
            16 -> return readTimestamps()
            17 -> return readMysteryProduct()
            18 -> return readMysteryProducts()
            19 -> return readMysteryProductsWithoutRelease()
            else -> {
                // Id 20 and every id not matched above land here. Each row becomes a
                // ProductWithHistoryEntity pairing a ProductHistoryEntity with the product looked
                // up for its product_id, using the same collect, load, rewind and map sequence as
                // readTimestamps.
                val _db: t_2 = dao.__db
                _db.c()
                try {
                    val _cursor: Cursor = s30.e_2.R(_db, query, true)
                    try {
                        val _cursorIndexOfProductId: Int = u1_2.F(_cursor, "product_id")
                        val _cursorIndexOfTimestamp: Int = u1_2.F(_cursor, "timestamp")
                        val _collectionProduct = u0.e_2<String, ProductFavoriteEntity?>(0)
                        while (_cursor.moveToNext()) {
                            // Duplicate product ids collapse to one key. Rows p1, p1 give one key
                            // but still two history entries.
                            _collectionProduct.put(_cursor.getString(_cursorIndexOfProductId), null)
                        }
                        // Resets the cursor to before the first row so the mapping loop starts at
                        // row 0. Skipping this would leave the result empty.
                        _cursor.moveToPosition(-1)
                        dao.loadProducts(_collectionProduct)
                        val _result = java.util.ArrayList<ProductWithHistoryEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _tmpProductId = _cursor.getString(_cursorIndexOfProductId)
                            val _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            val _tmpHistory = ProductHistoryEntity(_tmpProductId, _tmpTimestamp)
                            // Both entries for a repeated id point at the same looked-up product,
                            // which is null if the key's null value is still in the map.
                            val _tmpProduct = _collectionProduct.get(_cursor.getString(_cursorIndexOfProductId))
                            _result.add(ProductWithHistoryEntity(_tmpHistory, _tmpProduct))
                        }
                        _db.p()
                        return _result
                    } finally {
                        // Closes the cursor without calling query.B(); for id 20 that call happens
                        // in finalize.
                        _cursor.close()
                    }
                } finally {
                    _db.k()
                }
            }
        }
    }

    // These queries do not release their statement after reading; it is released here instead.
    protected fun finalize() {
        // The listed ids are ones whose paths in call() finish without query.B(): 3, 6, 7, 11, 16
        // and 19 through their own finally blocks, and 20 through the else branch. Each other id
        // from 0 to 19 calls it inside call(), so finalize adds no second call for them.
        when (id) {
            // The JVM runs finalize when the garbage collector reclaims the object, at a time it
            // chooses and possibly never. It runs whether or not call() was ever invoked on this
            // instance.
            3, 6, 7, 11, 16, 19, 20 -> query.B()
            else -> {}
        }
    }
}
