/*
 * Loads and stores product data in a Room SQLite database with hand-built SQL. Each batch loader
 * takes an ArrayMap whose keys are product ids or group names and whose values the caller
 * prepares. It binds one argument per key into an IN query and fills those values in place,
 * splitting maps larger than 999 keys into smaller calls. Two loaders nest:
 * fetchProductsWithFavorite gathers ids and calls fetchProductFavorites, and fetchRenraTorGroups
 * gathers group names and calls fetchRenraTorIngredientsForGroups, each between two passes over
 * one cursor. Suspend functions and a Flow run single queries and writes through CoroutinesRoom,
 * and the companion turns enums into the text stored in the tables.
 */
package app.data

import android.os.CancellationSignal
import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.query
import androidx.room.util.recursiveFetchArrayMap
import app.favorite.ProductFavoriteEntity
import app.favorite.ProductWithFavoriteEntity
import app.hair.match.RenraTorScore
import app.hair.match.ProductRenraTorGroupEntity
import app.hair.match.ProductRenraTorGroupOfIngredientsEntity
import app.hair.match.ProductRenraTorIngredientEntity
import app.ingredients.model.IngredientEntity
import app.match.MatchRateType
import app.skin.match.ProductSkinMatchTag
import com.cyridex.database.OnSkinDatabase
import converters.MatchRateConverters
import converters.ProductConverters
import converters.StatusConverters
import converters.TagConverters
import productentity.ProductEntity

/** Database Access Object for product */
class ProductDao(database: OnSkinDatabase) {

    @JvmField
    val database: h7.t_2 = database

    @JvmField
    val sharedStatement18 = ProductSharedStatement(database, 18)

    @JvmField
    val sharedStatement19 = ProductSharedStatement(database, 19)

    @JvmField
    val sharedStatement20 = ProductSharedStatement(database, 20)

    @JvmField
    val sharedStatement21 = ProductSharedStatement(database, 21)

    @JvmField
    val sharedStatement22 = ProductSharedStatement(database, 22)

    @JvmField
    val sharedStatement23 = ProductSharedStatement(database, 23)

    @JvmField
    val sharedStatement24 = ProductSharedStatement(database, 24)

    @JvmField
    val sharedStatement25 = ProductSharedStatement(database, 25)

    @JvmField
    val sharedStatement26 = ProductSharedStatement(database, 26)

    @JvmField
    val sharedStatement16 = ProductSharedStatement(database, 16)

    @JvmField
    val sharedStatement17 = ProductSharedStatement(database, 17)

    /**
     * Each upsertion pairs an insert adapter with an update adapter, and the two integers are set
     * apart, so insert 3 goes with update 1 here and insert 4 with update 2 below.
     */
    @JvmField
    val upsertionAdapter3 = UpsertionAdapter(
        ProductInsertAdapter(this, database, 3),
        ProductUpdateAdapter(this, database, 1),
    )

    @JvmField
    val upsertionAdapter4 = UpsertionAdapter(
        ProductInsertAdapter(database, 4),
        ProductUpdateAdapter(database, 2),
    )

    @JvmField
    val upsertionAdapter5 = UpsertionAdapter(
        ProductInsertAdapter(database, 5),
        ProductUpdateAdapter(database, 3),
    )

    @JvmField
    val upsertionAdapter6 = UpsertionAdapter(
        ProductInsertAdapter(database, 6),
        ProductUpdateAdapter(database, 4),
    )

    /**
     * The match upsertions pair insert and update adapters with equal integers, 0 through 4, and
     * each adapter also takes this DAO.
     */
    @JvmField
    val matchUpsertionAdapter0 = UpsertionAdapter(
        MatchInsertAdapter(this, database, 0),
        MatchUpdateAdapter(this, database, 0),
    )

    @JvmField
    val matchUpsertionAdapter1 = UpsertionAdapter(
        MatchInsertAdapter(this, database, 1),
        MatchUpdateAdapter(this, database, 1),
    )

    @JvmField
    val matchUpsertionAdapter2 = UpsertionAdapter(
        MatchInsertAdapter(this, database, 2),
        MatchUpdateAdapter(this, database, 2),
    )

    @JvmField
    val matchUpsertionAdapter3 = UpsertionAdapter(
        MatchInsertAdapter(this, database, 3),
        MatchUpdateAdapter(this, database, 3),
    )

    @JvmField
    val matchUpsertionAdapter4 = UpsertionAdapter(
        MatchInsertAdapter(this, database, 4),
        MatchUpdateAdapter(this, database, 4),
    )

    @JvmField
    val upsertionAdapter7 = UpsertionAdapter(
        ProductInsertAdapter(database, 7),
        ProductUpdateAdapter(database, 5),
    )

    @JvmField
    val upsertionAdapter8 = UpsertionAdapter(
        ProductInsertAdapter(database, 8),
        ProductUpdateAdapter(database, 6),
    )

    @JvmField
    val upsertionAdapter9 = UpsertionAdapter(
        ProductInsertAdapter(database, 9),
        ProductUpdateAdapter(database, 7),
    )

    companion object {
        // Writes a MatchRateType as the text of its constant name, so ITS_MATCH becomes
        // "ITS_MATCH"; a value outside the four listed constants throws IllegalArgumentException
        // instead of producing text.
        @JvmStatic
        fun matchRateTypeToString(dao: ProductDao, value: MatchRateType): String {
            return when (value) {
                MatchRateType.ITS_MATCH -> "ITS_MATCH"
                MatchRateType.HIT_OR_MISS -> "HIT_OR_MISS"
                MatchRateType.NOT_A_MATCH -> "NOT_A_MATCH"
                MatchRateType.UNSUPPORTED -> "UNSUPPORTED"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
            }
        }

        // Same mapping for the five RenraTorScore constants, each to its own name, with anything
        // else throwing.
        @JvmStatic
        fun renraTorScoreToString(dao: ProductDao?, value: RenraTorScore): String {
            // Each string must equal its constant's name, because
            // fetchRenraTorIngredientsForGroups reads the column back with
            // RenraTorScore.valueOf.
            return when (value) {
                RenraTorScore.HAZARDOUS -> "HAZARDOUS"
                RenraTorScore.MODERATE_RISK -> "MODERATE_RISK"
                RenraTorScore.LOW_RISK -> "LOW_RISK"
                RenraTorScore.NO_RISK -> "NO_RISK"
                RenraTorScore.ANALYZING -> "ANALYZING"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
            }
        }
    }

    /** Loads the ingredients of every product id key through the product/ingredient junction table. */
    fun fetchProductIngredients(map: ArrayMap<String, ArrayList<IngredientEntity>>) {
        // The map is both input and output: its keys say which products to load, and the lists
        // already stored as values receive the rows.
        val keySet = map.keys
        // With no keys no query is built, so an empty IN () list never reaches SQLite.
        if (keySet.isEmpty()) {
            return
        }
        // SQLite allows at most 999 bind arguments per statement, so larger maps are fetched in chunks
        if (map.size > 999) {
            // The helper splits the keys into smaller maps and calls this method on each; true is
            // passed here, as in every loader whose values are lists, and false in the two whose
            // values are single entries.
            recursiveFetchArrayMap(map, true) { fetchProductIngredients(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `ingredients`.`ingredient_id` AS `ingredient_id`,`ingredients`.`name` AS `name`,`ingredients`.`index` AS `index`,`ingredients`.`score` AS `score`,`ingredients`.`description` AS `description`,`ingredients`.`inci_name` AS `inci_name`,`ingredients`.`scientific_sources` AS `scientific_sources`,`ingredients`.`tags` AS `tags`,_junction.`product_id` FROM `product_and_ingredients` AS _junction INNER JOIN `ingredients` ON (_junction.`ingredient_id` = `ingredients`.`ingredient_id`) WHERE _junction.`product_id` IN (",
        )
        val inputSize = keySet.size
        // Adds one comma-separated ? per key, so three keys give IN (?,?,?) once the next line
        // closes the bracket.
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        // The bind count passed here must equal the number of placeholders just added.
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        // Bind indexes start at 1 and follow the key set's iteration order; for an IN list the
        // order does not change the result.
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database, statement, false)
        try {
            while (cursor.moveToNext()) {
                // Column 8 is the junction's product_id, the last selected column, and it picks
                // which key's list gets this ingredient; a key whose value is null receives
                // nothing.
                val list = map[cursor.getString(8)]
                if (list != null) {
                    val ingredientId = cursor.getInt(0)
                    val name = cursor.getString(1)
                    val index = cursor.getInt(2)
                    // Nullable columns are checked with isNull first, so a NULL becomes null
                    // instead of whatever getInt or getString would return for it.
                    val score = if (cursor.isNull(3)) null else cursor.getInt(3)
                    val description = if (cursor.isNull(4)) null else cursor.getString(4)
                    val inciName = if (cursor.isNull(5)) null else cursor.getString(5)
                    // The sources and tags columns hold text that the converters turn back into
                    // objects; a NULL column reaches them as null.
                    val scientificSources =
                        ProductConverters.toSources(if (cursor.isNull(6)) null else cursor.getString(6))
                    val tags = TagConverters.toTags(if (cursor.isNull(7)) null else cursor.getString(7))
                    list.add(
                        IngredientEntity(ingredientId, name, index, score, description, inciName, scientificSources, tags),
                    )
                }
            }
        } finally {
            // Closing in finally releases the cursor even when a converter or constructor throws
            // part-way through the rows.
            cursor.close()
        }
    }

    /** Loads the product row, together with its favorite entry, for every product id key. */
    fun fetchProductsWithFavorite(map: ArrayMap<String, ProductWithFavoriteEntity?>) {
        // Unlike the list loaders, each value here is a single entry that this method replaces; a
        // key with no product row keeps whatever value it had.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { fetchProductsWithFavorite(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `product_id`,`search_id`,`name`,`brand_name`,`brand_id`,`category_name`,`about`,`status`,`image_url`,`thumbnail_url`,`is_not_cosmetics`,`safety_score`,`intermittent_score`,`match_type`,`user_rating` FROM `product` WHERE `product_id` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        // This passes true, as fetchRenraTorGroups does, and both of them rewind and read their
        // cursor twice. The one-pass loaders pass false.
        val cursor = query(database, statement, true)
        try {
            val keyIndex = getColumnIndex(cursor, "product_id")
            // Without the key column nothing is filled in, and finally still closes the cursor.
            if (keyIndex == -1) {
                return
            }
            // Every product id seen gets a null placeholder so fetchProductFavorites knows which
            // favorites to look up; ids with no favorite row keep null.
            val favorites = ArrayMap<String, ProductFavoriteEntity?>()
            while (cursor.moveToNext()) {
                favorites.put(cursor.getString(0), null)
            }
            // Rewind so the rows can be read again once the favorites are loaded
            cursor.moveToPosition(-1)
            // Called between the two passes, so every favorite is loaded before any
            // ProductWithFavoriteEntity is built.
            fetchProductFavorites(favorites)
            while (cursor.moveToNext()) {
                val key = cursor.getString(keyIndex)
                if (map.containsKey(key)) {
                    val productId = cursor.getString(0)
                    val searchId = if (cursor.isNull(1)) null else cursor.getString(1)
                    val name = cursor.getString(2)
                    val brandName = cursor.getString(3)
                    val brandId = if (cursor.isNull(4)) null else cursor.getInt(4)
                    val categoryName = cursor.getString(5)
                    val about = if (cursor.isNull(6)) null else cursor.getString(6)
                    // status and match_type go straight to their converters without an isNull
                    // check.
                    val status = StatusConverters.toProductStatus(cursor.getString(7))
                    val imageUrl = if (cursor.isNull(8)) null else cursor.getString(8)
                    val thumbnailUrl = if (cursor.isNull(9)) null else cursor.getString(9)
                    // The flag is stored as an integer and any non-zero value reads as true, so 1
                    // gives true and 0 gives false.
                    val isNotCosmetics = cursor.getInt(10) != 0
                    val safetyScore = if (cursor.isNull(11)) null else cursor.getInt(11)
                    val intermittentScore = if (cursor.isNull(12)) null else cursor.getInt(12)
                    val matchType = ProductConverters.toMatchType(cursor.getString(13))
                    val userRating = if (cursor.isNull(14)) null else cursor.getDouble(14)
                    val product = ProductEntity(
                        productId,
                        searchId,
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
                        userRating,
                    )
                    // Column 0 is product_id, the same value the first pass used as the favorites
                    // key, so a product without a favorite row gets a null favorite.
                    val favorite = favorites[cursor.getString(0)]
                    map.put(key, ProductWithFavoriteEntity(product, favorite))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** Loads the favorite entry for every product id key. */
    fun fetchProductFavorites(map: ArrayMap<String, ProductFavoriteEntity?>) {
        // Its callers, fetchProductsWithFavorite and getFavoriteProductsFlow, pass every value as
        // null, and each favorite row found replaces its key's null.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, false) { fetchProductFavorites(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `product_id`,`timestamp` FROM `product_favorite` WHERE `product_id` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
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
                    val productId = cursor.getString(0)
                    // Read as a long; getFavoriteProductsFlow sorts by this column, largest first.
                    val timestamp = cursor.getLong(1)
                    map.put(key, ProductFavoriteEntity(productId, timestamp))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** Loads the hair match groups, each with its ingredients, for every product id key. */
    fun fetchRenraTorGroups(map: ArrayMap<String, ArrayList<ProductRenraTorGroupOfIngredientsEntity>>) {
        // Each key's list receives one entry per hair match group of that product, and each entry
        // carries the group's own ingredients.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fetchRenraTorGroups(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `group_product_id`,`group_name`,`description`,`match_rate_type` FROM `product_hair_match_group` WHERE `group_product_id` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database, statement, true)
        try {
            val keyIndex = getColumnIndex(cursor, "group_product_id")
            if (keyIndex == -1) {
                return
            }
            // Ingredients are keyed by group name alone, which matches the parent_group_name
            // filter in fetchRenraTorIngredientsForGroups. Each name is registered with an empty
            // list first, so a group with no ingredient rows ends up with an empty list rather
            // than null.
            val ingredients = ArrayMap<String, ArrayList<ProductRenraTorIngredientEntity>>()
            while (cursor.moveToNext()) {
                val groupName = cursor.getString(1)
                if (!ingredients.containsKey(groupName)) {
                    ingredients.put(groupName, ArrayList())
                }
            }
            // Rewind so the rows can be read again once the ingredients are loaded
            cursor.moveToPosition(-1)
            // One query loads the ingredients for every group name before any group entry is
            // built.
            fetchRenraTorIngredientsForGroups(ingredients)
            while (cursor.moveToNext()) {
                // keyIndex points at group_product_id, so each group row lands in the list of the
                // product it belongs to.
                val list = map[cursor.getString(keyIndex)]
                if (list != null) {
                    val groupProductId = cursor.getString(0)
                    val groupName = cursor.getString(1)
                    val description = cursor.getString(2)
                    val matchRateType = MatchRateConverters.toMatchRateType(cursor.getString(3))
                    val group = ProductRenraTorGroupEntity(groupProductId, groupName, description, matchRateType)
                    // The ingredient map is keyed by group name alone, so it can hold rows of
                    // other products whose group shares the name; the filter keeps only rows whose
                    // parentProductId equals this group's product. Example: products A and B each
                    // have a group named Dry, ingredients[Dry] holds both products' rows, and A's
                    // group keeps only A's. The first pass registered every group name, so the
                    // lookup is never null.
                    val groupIngredients = ArrayList(
                        ingredients[cursor.getString(1)]!!.filter { it.parentProductId == groupProductId },
                    )
                    list.add(ProductRenraTorGroupOfIngredientsEntity(group, groupIngredients))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** Loads the hair match ingredients for every group name key. */
    fun fetchRenraTorIngredientsForGroups(map: ArrayMap<String, ArrayList<ProductRenraTorIngredientEntity>>) {
        // Keys are group names, not product ids, so a returned row lands in its group name's list
        // whatever product it belongs to; fetchRenraTorGroups sorts that out by product
        // afterwards.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fetchRenraTorIngredientsForGroups(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `ingredient_id`,`parent_group_name`,`parent_product_id`,`name`,`index`,`score` FROM `product_hair_match_ingredient` WHERE `parent_group_name` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "parent_group_name")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // A row whose group name has a null value in the map is skipped.
                val list = map[cursor.getString(keyIndex)]
                if (list != null) {
                    val ingredientId = cursor.getInt(0)
                    val parentGroupName = cursor.getString(1)
                    val parentProductId = cursor.getString(2)
                    val name = cursor.getString(3)
                    val index = cursor.getInt(4)
                    // This reads back the names written by renraTorScoreToString. A stored string
                    // that is not a constant name throws, which ends the whole load; the cursor is
                    // still closed in finally.
                    val score = RenraTorScore.valueOf(cursor.getString(5))
                    list.add(
                        ProductRenraTorIngredientEntity(ingredientId, parentGroupName, parentProductId, name, index, score),
                    )
                }
            }
        } finally {
            cursor.close()
        }
    }

    /** Loads the skin match tags for every product id key. */
    fun fetchSkinMatchTags(map: ArrayMap<String, ArrayList<ProductSkinMatchTag>>) {
        // Same shape as fetchProductIngredients but on a single table: each tag row is added to
        // the list of its parent_product_id.
        val keySet = map.keys
        if (keySet.isEmpty()) {
            return
        }
        if (map.size > 999) {
            recursiveFetchArrayMap(map, true) { fetchSkinMatchTags(it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `parent_product_id`,`name`,`short_description`,`match_rate_type`,`description` FROM `product_skin_match_tag` WHERE `parent_product_id` IN (",
        )
        val inputSize = keySet.size
        appendPlaceholders(builder, inputSize)
        val sql = builder.append(")").toString()
        val statement = RoomSQLiteQuery.acquire(sql, inputSize)
        var argIndex = 1
        for (item in keySet) {
            statement.bindString(argIndex, item)
            argIndex++
        }
        val cursor = query(database, statement, false)
        try {
            val keyIndex = getColumnIndex(cursor, "parent_product_id")
            if (keyIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                val list = map[cursor.getString(keyIndex)]
                if (list != null) {
                    val parentProductId = cursor.getString(0)
                    val name = cursor.getString(1)
                    val shortDescription = cursor.getString(2)
                    // The stored match_rate_type text is converted the same way as the group rows'
                    // column of that name.
                    val matchRateType = MatchRateConverters.toMatchRateType(cursor.getString(3))
                    val description = cursor.getString(4)
                    list.add(ProductSkinMatchTag(parentProductId, name, shortDescription, matchRateType, description))
                }
            }
        } finally {
            cursor.close()
        }
    }

    /**
     * Returns the ingredients of one named group of one product, as produced by the callable; the
     * result is untyped, so callers cast it.
     */
    suspend fun fetchRenraTorIngredients(productId: String, groupName: String): Any? {
        val statement = RoomSQLiteQuery.acquire(
            "\n        SELECT * FROM product_hair_match_ingredient\n        WHERE parent_product_id = ?\n        AND parent_group_name = ?\n    ",
            2,
        )
        // The bind order follows the placeholders: product id first, group name second.
        statement.bindString(1, productId)
        statement.bindString(2, groupName)
        // Room uses the signal to cancel the running query when the calling coroutine is
        // cancelled.
        val signal = CancellationSignal()
        val callable = ProductQueryCallable(this, statement, 15)
        // false runs the query outside a transaction, on a background thread rather than the
        // caller's.
        return CoroutinesRoom.execute(database, false, signal, callable)
    }

    /**
     * The favourite products, newest favourite first, each with its favourite entry; emits again whenever the
     * `product` or `product_favorite` table changes (ProductSyncRepository.favoriteProductsFlow).
     */
    fun getFavoriteProductsFlow(): kotlinx.coroutines.flow.Flow<List<ProductWithFavoriteEntity>> {
        val sql = "SELECT `product`.* FROM `product` INNER JOIN `product_favorite` ON `product`.`product_id` = `product_favorite`.`product_id` ORDER BY `product_favorite`.`timestamp` DESC"
        // Room watches the two named tables and reruns this block after either changes, emitting
        // the new list each time.
        return CoroutinesRoom.createFlow(database, false, arrayOf("product", "product_favorite")) {
            val statement = RoomSQLiteQuery.acquire(sql, 0)
            // The callable returns its rows untyped, so each element is cast to ProductEntity
            // below.
            val rows = ProductQueryCallable(this, statement, 1).call() as List<*>
            val favorites = ArrayMap<String, ProductFavoriteEntity?>()
            // Every listed product is a favourite through the inner join, so each id is registered
            // for fetchProductFavorites to fill.
            rows.forEach { favorites[(it as ProductEntity).productId] = null }
            fetchProductFavorites(favorites)
            // map keeps the query's order, so the list stays newest favourite first.
            rows.map { ProductWithFavoriteEntity(it as ProductEntity, favorites[it.productId]) }
        }
    }

    /** The favourite entry's product id for [productId], or null when the product is not a favourite. */
    suspend fun findFavoriteProductId(productId: String): String? {
        val statement = RoomSQLiteQuery.acquire("SELECT `product_id` FROM `product_favorite` WHERE `product_id` = ?", 1)
        statement.bindString(1, productId)
        // The lookup runs outside a transaction on a background thread, cancellable through the
        // signal.
        return CoroutinesRoom.execute(database, false, CancellationSignal()) {
            val cursor = query(database, statement, false, null)
            try {
                // moveToFirst is false on an empty result, which gives null; when there are
                // several rows only the first is returned.
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } finally {
                cursor.close()
                // The statement is released only after the cursor that read it is closed.
                statement.release()
            }
        }
    }

    /** Stores a fetched product's ingredients; an ingredient already stored keeps its row (and its details). */
    suspend fun insertIngredients(ingredients: List<IngredientEntity>) {
        // true runs the write inside a transaction, so a failure part-way leaves none of the list
        // stored.
        CoroutinesRoom.execute(database, true, ProductWriteCallable(this, ingredients, 5))
    }
}
