package app.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.hair.match.ProductRenraTorIngredientEntity
import app.hair.match.RenraTorScore
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import app.mystery.MysteryProductEntity
import converters.ProductConverters
import converters.StatusConverters
import productentity.ProductEntity
import java.util.concurrent.Callable

/**
 * ProductDao's query callable as its suspend queries build it: [kind] picks how the rows of [statement] are
 * mapped, as in ProductQueryTask (the callable of another version of this DAO, which stays out of the build).
 * Kind 0: the first `product` row as a ProductEntity (null when there is none); kind 1: every row as one; kinds 17
 * and 18: the first / every `mystery_product` row as MysteryProductEntity (TaskHolder's product role). [statement] is a RoomSQLiteQuery
 * or the pooled query the R8-named callers acquire (h7.x_2).
 * Kind 15 (ProductDao.fetchRenraTorIngredients): the hair match ingredients of one group, a list of
 * ProductRenraTorIngredientEntity. The statement is released after the read.
 */
class ProductQueryCallable(
    val dao: ProductDao,
    val statement: SupportSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            0, 1, 17, 18 -> {
                val cursor = query(dao.database, statement, false, null)
                try {
                    val rows = ArrayList<Any>(cursor.count)
                    while (cursor.moveToNext()) {
                        rows.add(if (kind >= 17) readMysteryProduct(cursor) else readProduct(cursor))
                    }
                    return if (kind == 0 || kind == 17) rows.firstOrNull() else rows
                } finally {
                    cursor.close()
                    release()
                }
            }
            15 -> {
                val cursor = query(dao.database, statement, false, null)
                try {
                    val ingredientId = getColumnIndexOrThrow(cursor, "ingredient_id")
                    val parentGroupName = getColumnIndexOrThrow(cursor, "parent_group_name")
                    val parentProductId = getColumnIndexOrThrow(cursor, "parent_product_id")
                    val name = getColumnIndexOrThrow(cursor, "name")
                    val index = getColumnIndexOrThrow(cursor, "index")
                    val score = getColumnIndexOrThrow(cursor, "score")
                    val result = ArrayList<ProductRenraTorIngredientEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        result.add(
                            ProductRenraTorIngredientEntity(
                                cursor.getInt(ingredientId),
                                cursor.getString(parentGroupName),
                                cursor.getString(parentProductId),
                                cursor.getString(name),
                                cursor.getInt(index),
                                // Written by ProductDao.renraTorScoreToString: the constant's name.
                                RenraTorScore.valueOf(cursor.getString(score)),
                            ),
                        )
                    }
                    return result
                } finally {
                    cursor.close()
                    release()
                }
            }
            else -> throw IllegalStateException("No product query of kind $kind")
        }
    }

    private fun release() {
        when (val query = statement) {
            is RoomSQLiteQuery -> query.release()
            is h7.x_2 -> query.B()
        }
    }

    private fun readProduct(cursor: Cursor): ProductEntity {
        fun column(name: String) = getColumnIndexOrThrow(cursor, name)
        fun text(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun number(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        // user_rating came with a later schema step; a row read without it has no rating.
        val rating = cursor.getColumnIndex("user_rating")
        return ProductEntity(
            cursor.getString(column("product_id")), text("search_id"), cursor.getString(column("name")),
            cursor.getString(column("brand_name")), number("brand_id"), cursor.getString(column("category_name")),
            text("about"), StatusConverters.toProductStatus(cursor.getString(column("status"))), text("image_url"),
            text("thumbnail_url"), cursor.getInt(column("is_not_cosmetics")) != 0, number("safety_score"),
            number("intermittent_score"), ProductConverters.toMatchType(cursor.getString(column("match_type"))),
            if (rating == -1 || cursor.isNull(rating)) null else cursor.getDouble(rating),
        )
    }

    private fun readMysteryProduct(cursor: Cursor): MysteryProductEntity {
        val image = getColumnIndexOrThrow(cursor, "image_url")
        val thumbnail = getColumnIndexOrThrow(cursor, "thumbnail_url")
        return MysteryProductEntity(
            cursor.getString(getColumnIndexOrThrow(cursor, "mystery_product_key")),
            cursor.getString(getColumnIndexOrThrow(cursor, "product_name")),
            cursor.getString(getColumnIndexOrThrow(cursor, "brand_name")),
            if (cursor.isNull(image)) null else cursor.getString(image),
            if (cursor.isNull(thumbnail)) null else cursor.getString(thumbnail),
        )
    }
}
