package app.tasks2

import app.data.ProductDao
import app.dalmezo.IngredientRisk
import app.ingredient2.riskOfScore
import hazard.HazardLevel
import product3.Approved
import product3.Bad
import product3.DefaultStatus
import product3.Excellent
import product3.FullProduct
import product3.Good
import product3.ImageUrl
import product3.Ingredient
import product3.ItemStatus
import product3.Poor
import product3.ProductId
import product3.ProductImage
import product3.SafetyScore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import recommendation.Recommendation

/*
 * The product details page's side of ProductSyncRepository (through the product interactor's
 * fetchProductDetails): the product fetched into the store (GET products/{id}: the product row, its ingredients and
 * its recommendations) and read back as the catalog's full product, and its stored recommendations.
 */

private val ProductSyncRepository.detailsDao: ProductDao
    get() = productLocalDataSource.owner as ProductDao

/**
 * The product [productId] with its ingredients in the manufacturer's order (each one's hazard from its 0..100 score;
 * one not scored yet is analysing): fetched first (a failed fetch leaves the stored copy), null when none is stored.
 * Its brand certifications, recommendations and favourite state are the product interactor's to add.
 */
internal suspend fun ProductSyncRepository.fetchProductData(productId: String): FullProduct? = detailsFetch.withLock {
    saveProductDetailsData(productId)
    val product = fetchByIdData(productId) ?: return@withLock null
    val ingredients = productIngredients(productId).sortedBy { it.index }.map {
        Ingredient(it.ingredientId, it.name, it.score?.let { score -> riskOfScore(score).toHazard() } ?: HazardLevel.ANALYZING, it.index)
    }
    FullProduct(product.toProductItem(), ArrayList(ingredients), emptyList(), emptyList(), false)
}

/**
 * One details fetch at a time: the page asks for its product from several places at once (its tab, its state, the
 * interactor's selection), and a fetch's store (the product row, then its ingredient links, replaced) must not be
 * read half-written by another's read-back. The lock is the repository's own (one per app graph).
 */
private val detailsFetches = java.util.WeakHashMap<ProductSyncRepository, Mutex>()

private val ProductSyncRepository.detailsFetch: Mutex
    get() = synchronized(detailsFetches) { detailsFetches.getOrPut(this) { Mutex() } }

/** The stored recommendations of the product [productId] (the rows its last fetch wrote), each with its score. */
internal fun ProductSyncRepository.fetchRecommendedProductsData(productId: String): List<Recommendation> {
    val db = detailsDao.database.openHelper.readableDatabase
    return db.query(
        "SELECT product_id, name, brand_name, thumbnail_url, is_not_cosmetics, safety_score, intermittent_score " +
            "FROM recommendations WHERE parent_product_id = ?",
        arrayOf<Any>(productId),
    ).use { c ->
        buildList {
            while (c.moveToNext()) {
                val safety = if (c.isNull(5)) null else c.getInt(5)
                val intermittent = if (c.isNull(6)) null else c.getInt(6)
                add(
                    Recommendation(
                        ProductId(c.getString(0)), ProductId(productId), c.getString(1), c.getString(2),
                        ProductImage(null, c.getString(3)?.let(::ImageUrl)), c.getInt(4) != 0,
                        scoreStatus(safety, intermittent), Approved.INSTANCE, false,
                    )
                )
            }
        }
    }
}

/** A 0..100 score as its category (quarters), intermittent when only the intermittent score is known; none without either. */
private fun scoreStatus(safetyScore: Int?, intermittentScore: Int?): ItemStatus {
    val value = safetyScore ?: intermittentScore ?: return DefaultStatus
    val score = when {
        value >= 75 -> Excellent(value)
        value >= 50 -> Good(value)
        value >= 25 -> Poor(value)
        else -> Bad(value)
    }
    return SafetyScore(score, isIntermittent = safetyScore == null)
}

private fun IngredientRisk.toHazard(): HazardLevel = when (this) {
    IngredientRisk.HAZARDOUS -> HazardLevel.DANGER
    IngredientRisk.MODERATE_RISK -> HazardLevel.MODERATE_RISK
    IngredientRisk.LOW_RISK -> HazardLevel.LOW_RISK
    IngredientRisk.NO_RISK -> HazardLevel.NO_RISK
    IngredientRisk.ANALYZING -> HazardLevel.ANALYZING
}
