/*
 * Runs multi-step product writes and reads against the Room database behind ProductDao. Each step
 * is wrapped as a task object and passed to CoroutinesRoom.execute: writes run with inTransaction
 * set to true, and reads with false plus a CancellationSignal. The two sync methods first write
 * the incoming rows, then read back what is stored and delete the rows that are missing from the
 * incoming set, so write-then-prune is the order they rely on. toProductEntity maps an in-memory
 * item's status and grade onto the stored entity types.
 */
package app.util4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.DaoTask
import app.data.FavoriteDeleteTask
import app.data.ProductDao
import app.data.ProductEntity
import app.data.ProductIngredientDeleteTask
import app.data.ProductQueryTask
import app.data.ProductStringPairTask
import app.data.ProductTableClearTask
import app.data.entity.GradeEntity
import app.data.entity.StatusEntity
import app.model.ProductGrade
import app.model.ProductStatus
import app.model.ScoreConverter
import app.hair.match.ProductRenraTorGroupEntity as RenraTorGroupEntity
import app.hair.match.ProductRenraTorIngredientEntity as RenraTorIngredientEntity
import app.hair.match.ProductRenraTorEntity as HairProductEntity
import app.hair.match.ProductRenraTorGroupOfIngredientsEntity
import app.skinmatch.ProductSkinMatchTag as SkinMatchTagEntity
import app.skinmatch.ProductSkinMatchEntity as SkinProductEntity
import product3.ProductItem

/**
 * The Room-cluster members of SkinCareUtils' companion (R8-merged there), moved aside while p04's app/data
 * (ProductDao, DaoTask, ProductQueryTask and the *Task callables) and ProductEntity/GradeEntity/StatusEntity with
 * app.model.ProductGrade/ProductStatus/ScoreConverter are out of the build. Their only callers are app/data files
 * (Java, calling SkinCareUtils.name statically): they go back into the companion when app/data comes in.
 */
internal object SkinCareUtilsRoom {
    @JvmStatic
    suspend fun runStagedWrites(dao: ProductDao) {
        // Each execute call is its own transaction and suspends until it finishes. The steps
        // therefore run in order but commit separately, and a failure in a later step leaves the
        // earlier steps applied.
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 3))
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 4))
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 5))
    }

    @JvmStatic
    suspend fun runTwoStepWrites(dao: ProductDao) {
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 1))
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 2))
    }

    @JvmStatic
    suspend fun loadRenraTorGroup(
        dao: ProductDao,
        productId: String,
        groupName: String
    ): ProductRenraTorGroupOfIngredientsEntity {
        // The surrounding whitespace is part of the SQL text and makes no difference to SQLite.
        // The product id fills the first placeholder and the group name the second.
        val query = "\n        SELECT * FROM product_hair_match_group\n        WHERE group_product_id = ?\n        AND group_name = ?\n    "

        val statement = h7.x_2.a(query, 2)
        statement.bindString(1, productId)
        statement.bindString(2, groupName)
        // This is a read outside a transaction. If the task yields null here, the cast to a
        // non-null type throws.
        val group = CoroutinesRoom.execute(
            dao.database, false, CancellationSignal(),
            ProductQueryTask(dao, statement, 13)
        ) as RenraTorGroupEntity
        // The ingredients come from a second DAO read keyed by the same product id and group name,
        // and are then paired with the group.
        @Suppress("UNCHECKED_CAST")
        val ingredients = dao.fetchRenraTorIngredients(productId, groupName) as List<RenraTorIngredientEntity>
        return ProductRenraTorGroupOfIngredientsEntity(group, ingredients)
    }

    @JvmStatic
    suspend fun runSequentialUpdates(
        dao: ProductDao,
        items: ArrayList<*>,
        otherItems: ArrayList<*>
    ) {
        // otherItems is written and committed before items is started.
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, otherItems, 7))
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, items, 2))
    }

    @JvmStatic
    fun ProductItem.toProductEntity(grade: ProductGrade?): ProductEntity {
        // Copying status to a local lets the smart cast to ProductStatus.Scored hold inside the
        // when branch.
        val currentStatus = status
        val statusEntity = when (currentStatus) {
            null -> null
            // Both null and None store no status. Only Scored yields a StatusEntity, with its
            // score passed through ScoreConverter.
            ProductStatus.None -> null
            is ProductStatus.Scored -> StatusEntity(
                ScoreConverter.toEntity(currentStatus.score.value),
                currentStatus.label
            )
        }
        // The mapping is one-to-one by letter. Because this when is an expression it must be
        // exhaustive, so a new ProductGrade value will not compile until it is mapped here.
        val gradeEntity = when (grade) {
            null -> null
            ProductGrade.A -> GradeEntity.A
            ProductGrade.B -> GradeEntity.B
            ProductGrade.C -> GradeEntity.C
            ProductGrade.F -> GradeEntity.F
            ProductGrade.D -> GradeEntity.D
            ProductGrade.E -> GradeEntity.E
        }
        return ProductEntity(productId, productName, categoryName, statusEntity, gradeEntity)
    }

    @JvmStatic
    suspend fun syncProductTags(
        dao: ProductDao,
        product: HairProductEntity,
        groups: ArrayList<RenraTorGroupEntity>,
        ingredients: ArrayList<RenraTorIngredientEntity>
    ) {
        // The product, its groups and its ingredients are all written before any pruning, so the
        // reads below see the incoming rows next to the older ones.
        CoroutinesRoom.execute(dao.database, true, DaoTask(6, dao, product))
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, groups, 4))
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, ingredients, 5))

        // Remove stored ingredients of each group that are no longer present
        for (group in groups) {
            @Suppress("UNCHECKED_CAST")
            val stored = (dao.fetchRenraTorIngredients(group.productId, group.groupName) as List<RenraTorIngredientEntity>).toSet()
            // incoming is filtered by product id only, not by group name. With two groups of one
            // product it holds both groups' ingredients, so a stored ingredient is removed only if
            // it appears in neither.
            val incoming = ingredients.filter { it.parentProductId == group.productId }.toSet()
            val removed = stored - incoming
            if (removed.isNotEmpty()) {
                val removedIds = removed.map { it.ingredientId }
                // A delete is issued only when something was removed, and it is keyed by
                // ingredient ids.
                CoroutinesRoom.execute(dao.database, true, FavoriteDeleteTask(dao, removedIds, 3))
            }
        }

        val statement = h7.x_2.a(
            "\n        SELECT * FROM product_hair_match_group\n        WHERE group_product_id = ?\n    ",
            1
        )
        statement.bindString(1, product.productId)
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val storedGroups = CoroutinesRoom.execute(
            dao.database, false, cancellationSignal,
            ProductQueryTask(dao, statement, 14)
        ) as List<RenraTorGroupEntity>

        // These are groups stored for the product but absent from the input. For example, stored
        // {dry, oily} with incoming {dry} leaves {oily}, which is then deleted by its product id
        // and group name pair.
        val staleGroups = storedGroups - groups.toSet()
        if (staleGroups.isEmpty()) {
            // With nothing stale, the method returns without further writes.
            return
        }
        val staleKeys = staleGroups.map { Pair(it.productId, it.groupName) }
        for ((productId, groupName) in staleKeys) {
            CoroutinesRoom.execute(dao.database, true, ProductStringPairTask(dao, productId, groupName, 1))
        }
    }

    @JvmStatic
    suspend fun syncSkinTags(
        dao: ProductDao,
        product: SkinProductEntity,
        tags: ArrayList<SkinMatchTagEntity>
    ) {
        // This follows the same write-then-prune order as syncProductTags, without the per-group
        // ingredient step.
        CoroutinesRoom.execute(dao.database, true, DaoTask(5, dao, product))
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, tags, 3))

        val statement = h7.x_2.a(
            "\n            SELECT * FROM product_skin_match_tag\n            WHERE parent_product_id = ?\n        ",
            1
        )
        statement.bindString(1, product.productId)
        val cancellationSignal = CancellationSignal()
        @Suppress("UNCHECKED_CAST")
        val storedTags = CoroutinesRoom.execute(
            dao.database, false, cancellationSignal,
            ProductQueryTask(dao, statement, 10)
        ) as List<SkinMatchTagEntity>

        // Stale tags are matched by whole-entity equality. Each one is then deleted in its own
        // transaction, keyed by parent product id and tag name.
        val staleTags = storedTags.toSet() - tags.toSet()
        if (staleTags.isEmpty()) {
            return
        }
        val staleKeys = staleTags.map { Pair(it.parentProductId, it.name) }
        for ((productId, tag) in staleKeys) {
            CoroutinesRoom.execute(dao.database, true, ProductStringPairTask(dao, productId, tag, 0))
        }
    }

    @JvmStatic
    suspend fun clearAndInsert(dao: ProductDao, items: ArrayList<*>) {
        // The clear task commits before the items task starts.
        CoroutinesRoom.execute(dao.database, true, ProductTableClearTask(dao, 7))
        CoroutinesRoom.execute(dao.database, true, ProductIngredientDeleteTask(dao, items, 6))
    }
}
