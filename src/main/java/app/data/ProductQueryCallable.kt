package app.data

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.hair.match.ProductRenraTorIngredientEntity
import app.hair.match.RenraTorScore
import java.util.concurrent.Callable

/**
 * ProductDao's query callable as its suspend queries build it: [kind] picks how the rows of [statement] are
 * mapped, as in ProductQueryTask (the callable of another version of this DAO, which stays out of the build).
 * Kind 15 (ProductDao.fetchRenraTorIngredients): the hair match ingredients of one group, a list of
 * ProductRenraTorIngredientEntity. The statement is released after the read.
 */
class ProductQueryCallable(
    val dao: ProductDao,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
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
                    statement.release()
                }
            }
            else -> throw IllegalStateException("No product query of kind $kind")
        }
    }
}
