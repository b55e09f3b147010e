package app.data

import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import java.util.concurrent.Callable

/**
 * ProductDao's batch writes, as the product local source (TaskHolder's product role) runs them in a transaction:
 * [kind] 0 upserts `product` rows (ProductEntity), 1 product-and-ingredient links (AddProductAndIngredientsEntity),
 * 2 favourites (ProductFavoriteEntity), 3 popular product ids (SunscreenProductIdEntity rows of product_popular_id),
 * 4 the mystery product (MysteryProductEntity), 5 inserts ingredients (app.ingredients.model.IngredientEntity)
 * keeping a row already stored.
 */
class ProductWriteCallable(
    val dao: ProductDao,
    val items: List<*>,
    val kind: Int,
) : Callable<Any?> {

    // in a transaction, as Room's generated writes run: its end tells the invalidation tracker, so the
    // flows over the written tables (favourites, sunscreen picks) emit again.
    override fun call(): Any? = dao.database.runInTransaction(Callable { write() })

    private fun write(): Any? {
        val rows = items.filterNotNull()
        when (kind) {
            0 -> EntityUpsertionAdapter<Any>(EntityInsertAdapter(dao.database, 24), StatementUpdateAdapter(dao.database, 23))
                .upsert(rows)
            1 -> dao.upsertionAdapter3.upsert(rows)
            2 -> dao.upsertionAdapter4.upsert(rows)
            3 -> dao.upsertionAdapter9.upsert(rows)
            4 -> dao.upsertionAdapter8.upsert(rows)
            5 -> EntityInsertAdapter(dao.database, 28).insert(rows)
            else -> throw IllegalStateException("No product write of kind $kind")
        }
        return Unit
    }
}

/**
 * ProductDao's deletes by product id, as the product local source runs them: [kind] 0 the `product` rows,
 * 1 their product-and-ingredient links, 2 their favourite entries. The ids are bound as parameters.
 */
class ProductDeleteCallable(
    val dao: ProductDao,
    val ids: List<*>,
    val kind: Int,
) : Callable<Any?> {

    // in a transaction, as ProductWriteCallable's writes run.
    override fun call(): Any? = dao.database.runInTransaction(Callable { delete() })

    private fun delete(): Any? {
        val table = when (kind) {
            0 -> "product"
            1 -> "product_and_ingredients"
            2 -> "product_favorite"
            else -> throw IllegalStateException("No product delete of kind $kind")
        }
        if (ids.isEmpty()) return Unit
        val sql = StringBuilder("DELETE FROM `").append(table).append("` WHERE `product_id` IN (")
        appendPlaceholders(sql, ids.size)
        val statement = dao.database.compileStatement(sql.append(")").toString())
        ids.forEachIndexed { index, id -> statement.bindString(index + 1, id.toString()) }
        statement.executeUpdateDelete()
        return Unit
    }
}

/** The mystery product table's clear (ProductDao's shared statement 16, DELETE FROM mystery_product). */
class MysteryProductClearCallable(val dao: ProductDao) : Callable<Any?> {
    override fun call(): Any? {
        val statement = dao.sharedStatement16.acquire()
        try {
            statement.executeUpdateDelete()
        } finally {
            dao.sharedStatement16.release(statement)
        }
        return Unit
    }
}

/**
 * Empties whole product tables in one transaction: ProductDao's shared statements named in [statements] (their
 * DELETE FROM <table>, no values) and then each of [tables] (favourites and history, which have no such statement).
 */
class ProductTablesClearCallable(
    val dao: ProductDao,
    val statements: List<ProductSharedStatement>,
    val tables: List<String>,
) : Callable<Any?> {
    // in a transaction, as ProductWriteCallable's writes run, so the flows over the emptied tables (the
    // manual search's recent products, the favourites) emit again.
    override fun call(): Any? = dao.database.runInTransaction(Callable { clear() })

    private fun clear(): Any? {
        for (shared in statements) {
            val statement = shared.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                shared.release(statement)
            }
        }
        for (table in tables) {
            dao.database.compileStatement("DELETE FROM `$table`").executeUpdateDelete()
        }
        return Unit
    }
}
