package domain

import barcode2.TintSpec
import kotlinx.coroutines.flow.Flow
import product3.ProductId
import product3.Threshold
import productentity.ProductEntity

/**
 * The products store: the local product/favourite/recommendation tables and their remote sync. ProductSyncRepository
 * runs every suspend member on the IO dispatcher. Its results are typed only where the implementation states them;
 * the others are whatever its data calls return. The workers reach it as repository.ProductRepository, the
 * product screens as app.product.ProductRepository and the sign-in coordinator as app.shared.ProductRepository
 * (aliases).
 */
interface ProductRepository {
    suspend fun fetchProductDetails(request: TintSpec, additionalProperties: String?): Any?

    suspend fun refreshAll(): Any?

    fun favoriteProductsFlow(): Flow<List<ProductEntity>>

    suspend fun clearLocalData(): Any?

    suspend fun findProductById(productId: String): ProductId?

    suspend fun syncFavorites(): Any?

    suspend fun fetchProfile(): Any?

    suspend fun deleteProduct(productId: String): Any?

    suspend fun deleteFavorite(productId: String): Any?

    suspend fun markFavorite(productId: String): Any?

    suspend fun cleanupExpired(): Any?

    suspend fun updateProduct(productId: String, request: Threshold): Any?

    suspend fun removeProduct(productId: String): Any?

    suspend fun saveProductDetails(productId: String): Any?

    suspend fun saveProducts(products: List<ProductEntity>): Any?

    suspend fun fetchIngredients(query: String?): Any?

    suspend fun setSyncEnabled(enabled: Boolean): Any?

    suspend fun setFirstLaunch(isFirstLaunch: Boolean): Any?

    suspend fun upsertProducts(products: List<ProductEntity>): Any?

    /** Whether a mystery-product game is still running (ResetMysteryGameWinStatusWorker). */
    suspend fun isActiveGameExists(): Boolean

    /** Loads the recommendations for a product into the local store. */
    suspend fun loadRecommendations(productId: String): Any?

    /** Stores the products a manual search found (ManualSearchViewModel, for every working state the search emits;
     *  the state's type, com.cyridex.cosmetics.core.domain.models.search.ManualSearchWorkingState, is not defined yet). */
    fun saveFoundedProducts(workingState: Any?)

    /** Sends the user's review (an app.review.MyReviewItem, out of the build) for translation (ReviewTranslationManager). */
    suspend fun translateReview(review: Any?): Any?

    /** Fetches the user's product lists again (the sign-in coordinator calls it after the account changes). */
    suspend fun fetchAll(): Any?
}
