package domain

import barcode2.TintSpec
import kotlinx.coroutines.flow.Flow
import product3.FullProduct
import product3.GroupedReward
import product3.MysteryAnswerResult
import product3.MysteryProduct
import product3.MysteryProductAnswer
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

    /** The ids of the products picked to be shown (the product/mystery interactor selects each one it emits). */
    val flow: Flow<String>

    /** The product with its ingredients (GET products/{id} when not stored), or null when it is not found. */
    suspend fun fetchProduct(productId: String): FullProduct?

    /** The stored recommendations of the product [productId], each with its favourite mark. */
    suspend fun fetchRecommendedProducts(productId: String): List<GroupedReward>

    /** Stores the ids of the products shown (the history of opened products). */
    suspend fun upsertProductIds(productIds: List<ProductId>): Any?

    /** The stored product row of [productId] (the item analytics logs), or null. */
    suspend fun fetchById(productId: String): ProductEntity?

    /** The user's opt-in to the mystery-product game. */
    suspend fun updateOptIn(optIn: Boolean): Any?

    /** The current mystery product from the backend (GET mystery-product). */
    suspend fun fetchMysteryProduct(): Result<MysteryProduct>

    /** The stored mystery product, or null. */
    suspend fun getMysteryProduct(): MysteryProduct?

    suspend fun clearMysteryProduct(): Any?

    suspend fun saveMysteryProduct(mysteryProduct: MysteryProduct): Any?

    /** Marks the product [productId] as rated by the user. */
    suspend fun recordItemRated(productId: String): Any?

    /** The product's hair match, or null when none is stored. */
    suspend fun fetchHairItem(productId: String): Any?

    /** The product's skin match, or null when none is stored. */
    suspend fun fetchSkinItem(productId: String): Any?

    /** Sends the user's guess on the mystery product [productId] (POST mystery-product/{id}). */
    suspend fun answerMysteryProduct(productId: String, answer: MysteryProductAnswer): Result<MysteryAnswerResult>

    /** Claims the premium reward of a right guess (PUT mystery-product/{id}). */
    suspend fun claimMysteryReward(productId: String): Any?

    /** Adds the products to the scanned ones. */
    suspend fun addScannedProductIds(productIds: List<ProductId>): Any?

    suspend fun setMysteryProductAnswered(isAnswered: Boolean): Any?

    // the history sync's members (app.history.sync.ProductHistorySync)
    /** The stored products of [productIds] (the ones stored), each with its id and rating status. */
    suspend fun fetchProfile(productIds: List<ProductId>): List<app.history.sync.HistoryProduct>

    /** The user's submitted product requests from the backend (GET products/requests/, every page). */
    suspend fun getRequests(): Result<List<app.history.sync.HistoryRequestItem>>

    /** The stored product [productId] with its history state, or null when it is not stored. */
    suspend fun getProduct(productId: String): app.history.sync.HistoryCandidate?

    /** Those of [ids] under which a product is stored. */
    suspend fun findExistingIds(ids: List<ProductId>): List<ProductId>

    /** Moves the products stored under [requestIds] to the paired [productIds] (the request became that product). */
    suspend fun replaceRequestIds(productIds: List<ProductId>, requestIds: List<ProductId>): Any?

    // the manual product search (search2.ProductSearch)
    /** The products matching [query] (GET products/search); a failed call throws its error. */
    suspend fun selectProductsByQuery(query: String): List<product3.ProductItem>

    // the mystery game's guess
    /** Sends the user's guess on the mystery product [productId]: the rating guessed, above or below 50 (POST mystery-product/{id}). */
    suspend fun answerMysteryProduct(productId: String, guess: product3.Threshold): Result<MysteryAnswerResult>

    // the submit flow's barcode lookup, category list and product request.
    /** The product the backend knows under the barcode [code] of format [barcodeType] (GET barcodes/{format}/{value}). */
    suspend fun findProduct(barcodeType: String, code: String): Result<app.serialization.BarcodeRecognitionProductResponse>

    /** The categories matching [query], a page at a time (GET categories/). */
    fun searchCategories(query: String): Flow<androidx.paging.PagingData<items.CategoryItem>>

    /**
     * Sends the product the user filled in for the barcode [code] of format [barcodeType]: POST products/requests/ for
     * the barcode, then the product's details and photo to the request (PUT products/requests/{id}).
     */
    suspend fun submitProductRequest(
        barcodeType: String,
        code: String,
        product: product3.ProductForSubmit,
    ): Result<app.cosmetics.product.ProductOnRequestResponse>

    // the all-ingredients page (product.screen.ProductViewModel)
    /** The stored ingredients of the product [productId] (product_and_ingredients), in the manufacturer's order. */
    suspend fun productIngredients(productId: String): List<app.ingredients.model.IngredientEntity>

    // the skin match: GET products/{id}/skin-match stored with its tags, and one stored tag as it changes
    /** Fetches the product's skin match and stores it with its tags (they replace the product's stored ones). */
    suspend fun refreshSkinMatch(productId: String): Result<app.skinmatch.ProductWithExplanationEntity>

    /** The stored skin-match tag [name] of the product [productId] (null while none is stored), again on each change. */
    fun observeSkinMatchTag(productId: String, name: String): Flow<app.skinmatch.ProductSkinMatchTag?>

    // the hair match: the hair-lab groups (GET products?platform={id}) stored with their ingredients
    /** Fetches the product's hair-lab match and stores it with its groups and their ingredients (replacing the stored ones). */
    suspend fun refreshRenraTor(productId: String): Result<app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity>
    /** The stored hair-lab group [groupName] of the product with its ingredients (the group page, GroupOfIngredientScreen). */
    suspend fun loadIngredientsGroup(productId: String, groupName: String): app.hair.match.ProductRenraTorGroupOfIngredientsEntity
    /** Fetches and stores the product's hair-lab match again (the group page's reload). */
    suspend fun refreshIngredientsGroup(productId: String): Result<app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity>

    // the match-type explanation dialog (app.pipeline2.CachedProductViewModel)
    /**
     * The product [productId]'s stored match of the kind [matchType] (a productentity.MatchType name: HAIR gives the
     * hair match, any other the skin match) as product3's Hair or Skin, or null when none is stored.
     */
    suspend fun fetchProductMatch(productId: String, matchType: String): product3.ProductBase?
}
