package app.tasks2

import androidx.collection.ArrayMap
import androidx.room.CoroutinesRoom
import app.data.ProductDao
import app.data.ProductMatchInsertAdapter
import app.match.MatchType
import app.hair.match.ProductRenraTorEntity
import app.hair.match.ProductRenraTorGroupEntity
import app.hair.match.ProductRenraTorGroupOfIngredientsEntity
import app.hair.match.ProductRenraTorIngredientEntity
import app.hair.match.ProductRenraTorRecommendationEntity
import app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity
import app.hair.match.RenraTorMarker
import app.hair.match.RenraTorScore
import app.ingredient2.riskOfScore
import app.skinmatch.ProductSkinMatchEntity
import app.skinmatch.ProductSkinMatchTag
import app.skinmatch.ProductWithExplanationEntity
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/*
 * the bodies of ProductSyncRepository's skin-match members: the match fetched from the backend and
 * stored (product_skin_match and its product_skin_match_tag rows), and one stored tag read as it changes.
 */

private val ProductSyncRepository.matchDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/** GET products/{id}/skin-match, stored in place of the product's stored match and tags. */
internal suspend fun ProductSyncRepository.refreshSkinMatchData(productId: String): Result<ProductWithExplanationEntity> =
    productRemoteDataSource.fetchProducts("$productId/skin-match").map { response ->
        val explanation = ProductSkinMatchEntity(productId, response.explanation.orEmpty(), response.matchRate.toMatchType())
        val tags = response.tags.map {
            ProductSkinMatchTag(productId, it.name, it.shortDescription, it.matchRate.toMatchType(), it.description)
        }
        val dao = matchDao
        val database = dao.database
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.execSQL("DELETE FROM product_skin_match_tag WHERE parent_product_id = ?", arrayOf<Any>(productId))
            db.execSQL("DELETE FROM product_skin_match WHERE product_id = ?", arrayOf<Any>(productId))
            ProductMatchInsertAdapter(dao, database, 0).insert(explanation)
            ProductMatchInsertAdapter(dao, database, 1).insert(tags)
        }
        ProductWithExplanationEntity(explanation, tags)
    }

/**
 * the product's hair-lab match (GET products?platform={id}: its ingredient groups and, with a hair type in the
 * profile, the recommendation), stored in place of the product's stored hair match, groups and group ingredients.
 */
internal suspend fun ProductSyncRepository.refreshRenraTorData(productId: String): Result<ProductRenraTorWithGroupOfIngredientsEntity> =
    productRemoteDataSource.getProducts(productId).map { response ->
        val recommendation = response.hairLabRecommendation
        val match = ProductRenraTorEntity(
            productId, recommendation?.matchIndex.toMatchType(), recommendation?.header.orEmpty(),
            recommendation?.items.orEmpty().map { ProductRenraTorRecommendationEntity(it.marker.toMarker(), it.text) },
        )
        val groups = response.ingredientGroup.map { group ->
            ProductRenraTorGroupOfIngredientsEntity(
                ProductRenraTorGroupEntity(productId, group.name, group.effect.orEmpty(), group.matchIndex.toMatchType()),
                group.ingredients.map {
                    ProductRenraTorIngredientEntity(it.ingredientId, group.name, productId, it.name, it.index, it.score?.let(::riskOfScore) ?: RenraTorScore.ANALYZING)
                },
            )
        }
        val dao = matchDao
        val database = dao.database
        database.runInTransaction {
            val db = database.openHelper.writableDatabase
            db.execSQL("DELETE FROM product_hair_match_ingredient WHERE parent_product_id = ?", arrayOf<Any>(productId))
            // An ingredient row is keyed by the ingredient alone: another product's row of it gives way.
            groups.flatMap { it.ingredients }.forEach {
                db.execSQL("DELETE FROM product_hair_match_ingredient WHERE ingredient_id = ?", arrayOf<Any>(it.ingredientId))
            }
            db.execSQL("DELETE FROM product_hair_match_group WHERE group_product_id = ?", arrayOf<Any>(productId))
            db.execSQL("DELETE FROM product_hair_match WHERE product_id = ?", arrayOf<Any>(productId))
            ProductMatchInsertAdapter(dao, database, 2).insert(match)
            ProductMatchInsertAdapter(dao, database, 3).insert(groups.map { it.group })
            ProductMatchInsertAdapter(dao, database, 4).insert(groups.flatMap { it.ingredients })
        }
        ProductRenraTorWithGroupOfIngredientsEntity(match, groups)
    }

/** The stored hair-lab group [groupName] of the product with its stored ingredients. */
internal suspend fun ProductSyncRepository.loadRenraTorGroupData(productId: String, groupName: String): ProductRenraTorGroupOfIngredientsEntity =
    matchDao.let { dao ->
        // SkinCareUtilsRoom.loadRenraTorGroup's two reads (that file is out of the build): the group row, then its ingredients.
        val group = dao.database.openHelper.readableDatabase.query(
            "SELECT description, match_rate_type FROM product_hair_match_group WHERE group_product_id = ? AND group_name = ?",
            arrayOf<Any?>(productId, groupName),
        ).use { if (it.moveToFirst()) ProductRenraTorGroupEntity(productId, groupName, it.getString(0), app.matchrate.MatchRateType.valueOf(it.getString(1))) else null }
        @Suppress("UNCHECKED_CAST")
        val ingredients = dao.fetchRenraTorIngredients(productId, groupName) as List<ProductRenraTorIngredientEntity>
        ProductRenraTorGroupOfIngredientsEntity(group ?: ProductRenraTorGroupEntity(productId, groupName, "", app.matchrate.MatchRateType.UNSUPPORTED), ingredients)
    }

/** A recommendation line's marker of the backend (0: may not suit, 1: suits) as the stored marker. */
private fun Int.toMarker(): RenraTorMarker = when (this) {
    0 -> RenraTorMarker.BAD
    1 -> RenraTorMarker.PERFECT
    else -> RenraTorMarker.UNDEFINED
}

/** The stored tag [name] of the product, read again each time the tags change. */
internal fun ProductSyncRepository.skinMatchTagData(productId: String, name: String): Flow<ProductSkinMatchTag?> {
    val dao = matchDao
    return CoroutinesRoom.createFlow(dao.database, false, arrayOf("product_skin_match_tag"), Callable {
        val byProduct = ArrayMap<String, ArrayList<ProductSkinMatchTag>>()
        byProduct[productId] = ArrayList()
        dao.fetchSkinMatchTags(byProduct)
        byProduct.getValue(productId).firstOrNull { it.name == name }
    })
}

/**
 * A match rate of the backend (0-100; none when nothing in the profile can be matched) as the stored match type: two
 * thirds and above is a match, a third and above hit or miss, below that not a match.
 */
private fun Int?.toMatchType(): MatchType = when {
    this == null -> MatchType.UNSUPPORTED
    this >= 67 -> MatchType.ITS_MATCH
    this >= 34 -> MatchType.HIT_OR_MISS
    else -> MatchType.NOT_A_MATCH
}
