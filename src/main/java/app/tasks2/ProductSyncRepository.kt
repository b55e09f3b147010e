package app.tasks2

import app.cosmetics.product.GetProductResponse
import app.data.ProductDao
import app.data.RecommendationDao
import domain.ProductRepository
import entity.AddProductAndIngredientsEntity
import productentity.ProductEntity
import productentity.ProductStatus
import imageutil.ImageUtils
import app.ingredients.model.IngredientEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import amplitude.identity.TaskHolder
import mapper.firstOrEmpty
import mapper.resolveSkinType
import mapper.toProductEntity
import mapper.toProductUiFromResponse
import product3.ProductForSubmit
import product3.ProductId
import product3.Threshold
import product3.Key
import product3.MysteryProduct
import premium.BarcodeDatabase
import recommendation2.RecommendationEntity
import app.network3.CosmeticsRemoteSource
import barcode2.TintSpec

/**
 * Every suspend override switches to ioDispatcher, so callers may invoke these methods from any
 * dispatcher, including the main thread.
 */
class ProductSyncRepository(
    val ioDispatcher: CoroutineDispatcher,
    val ingredientsRepository: ProductDao,
    val productLocalDataSource: TaskHolder,
    val productRemoteDataSource: CosmeticsRemoteSource,
    val recommendationLocalDataSource: RecommendationDao,
    private val imageCropUtils: ImageUtils,
    private val premiumRepository: BarcodeDatabase
) : ProductRepository {

    override suspend fun fetchProductDetails(
        request: TintSpec,
        additionalProperties: String?
    ) = withContext(ioDispatcher) {
        fetchProductDetailsData(request, additionalProperties)
    }

    override suspend fun refreshAll() = withContext(ioDispatcher) {
        refreshAllData()
    }

    /**
     * flowOn applies only upstream, so the query and the entity mapping run on ioDispatcher while
     * the collector keeps its own context.
     */
    override fun favoriteProductsFlow(): Flow<List<ProductEntity>> {
        return (productLocalDataSource.owner as ProductDao).getFavoriteProductsFlow()
            .map { favorites -> favorites.map { it.toProductEntity() } }
            .flowOn(ioDispatcher)
    }

    override suspend fun clearLocalData() = withContext(ioDispatcher) {
        clearLocalDataData()
    }

    override suspend fun findProductById(productId: String): ProductId? = withContext(ioDispatcher) {
        findProductByIdData(productId)
    }

    override suspend fun syncFavorites() = withContext(ioDispatcher) {
        syncFavoritesData()
    }

    override suspend fun fetchProfile() = withContext(ioDispatcher) {
        fetchProfileData()
    }

    override suspend fun deleteProduct(productId: String) = withContext(ioDispatcher) {
        deleteProductData(productId)
    }

    override suspend fun deleteFavorite(productId: String) = withContext(ioDispatcher) {
        deleteFavoriteData(productId)
    }

    override suspend fun markFavorite(productId: String) = withContext(ioDispatcher) {
        markFavoriteData(productId)
    }

    override suspend fun cleanupExpired() = withContext(ioDispatcher) {
        cleanupExpiredData()
    }

    override suspend fun updateProduct(productId: String, request: Threshold) = withContext(ioDispatcher) {
        updateProductData(productId, request)
    }

    override suspend fun removeProduct(productId: String) = withContext(ioDispatcher) {
        removeProductData(productId)
    }

    override suspend fun saveProductDetails(productId: String) = withContext(ioDispatcher) {
        saveProductDetailsData(productId)
    }

    override suspend fun saveProducts(products: List<ProductEntity>) = withContext(ioDispatcher) {
        saveProductsData(products)
    }

    override suspend fun fetchIngredients(query: String?) = withContext(ioDispatcher) {
        fetchIngredientsData(query)
    }

    override suspend fun setSyncEnabled(enabled: Boolean) = withContext(ioDispatcher) {
        setSyncEnabledData(enabled)
    }

    override suspend fun setFirstLaunch(isFirstLaunch: Boolean) = withContext(ioDispatcher) {
        setFirstLaunchData(isFirstLaunch)
    }

    override suspend fun upsertProducts(products: List<ProductEntity>) = withContext(ioDispatcher) {
        upsertProductsData(products)
    }

    suspend fun updateRecommendation(productId: String, request: ProductForSubmit) = withContext(ioDispatcher) {
        updateRecommendationData(productId, request)
    }

    override suspend fun isActiveGameExists(): Boolean = withContext(ioDispatcher) {
        isActiveGameExistsData()
    }

    /** Fetches the product again and stores it with its recommendations (importProducts). */
    override suspend fun loadRecommendations(productId: String) = withContext(ioDispatcher) {
        saveProductDetailsData(productId)
    }

    override fun saveFoundedProducts(workingState: Any?) = saveFoundedProductsData(workingState)

    override suspend fun translateReview(review: Any?) = withContext(ioDispatcher) {
        translateReviewData(review)
    }

    override suspend fun fetchAll() = withContext(ioDispatcher) {
        fetchAllData()
    }

    /*
     * The forms the product-sync workers call: the popular/sunscreen ids, the stored mystery product by key, its
     * clearing, the product row it stood for, and the answer sent when the user left the game (null update).
     */
    @JvmName("upsertProductIdList")
    suspend fun upsertProducts(productIds: List<ProductId>) = upsertProductIds(productIds)

    suspend fun findProduct(productId: Key): MysteryProduct? = findProductData(productId)

    suspend fun clearMysteryData() = clearMysteryDataData()

    @JvmName("deleteMysteryProduct")
    suspend fun deleteProduct(mysteryProduct: MysteryProduct) = deleteProduct(mysteryProduct.key.value)

    suspend fun updateProduct(productId: Key, productUpdate: Threshold?) = withContext(ioDispatcher) {
        updateProductData(productId.value, productUpdate)
    }

    /*
     * The product/mystery interactor's members (app.product.scan.ProductScanViewModel). No member of this version
     * emits into [flow]; the interactor selects what it emits.
     */
    override val flow: Flow<String> = kotlinx.coroutines.flow.MutableSharedFlow()

    override suspend fun fetchProduct(productId: String): product3.FullProduct? = withContext(ioDispatcher) { fetchProductData(productId) }

    override suspend fun fetchRecommendedProducts(productId: String): List<product3.GroupedReward> =
        withContext(ioDispatcher) { fetchRecommendedProductsData(productId) } // the product details page (ProductDetailsData.kt)

    override suspend fun upsertProductIds(productIds: List<ProductId>) = withContext(ioDispatcher) {
        upsertProductIdsData(productIds)
    }

    override suspend fun fetchById(productId: String): ProductEntity? = withContext(ioDispatcher) { fetchByIdData(productId) }

    /**
     * The mystery game's "ended" flag under the name the game's view models set it by: a new game starts running
     * with it cleared (LoadMysteryProductJob), an answer sets it (setMysteryProductAnswered).
     */
    override suspend fun updateOptIn(optIn: Boolean) = setFirstLaunch(optIn)

    override suspend fun fetchMysteryProduct(): Result<product3.MysteryProduct> = withContext(ioDispatcher) { syncFavoritesData() }

    override suspend fun getMysteryProduct(): product3.MysteryProduct? = withContext(ioDispatcher) { clearLocalDataData() }

    override suspend fun clearMysteryProduct() = withContext(ioDispatcher) { clearMysteryDataData() }

    override suspend fun saveMysteryProduct(mysteryProduct: product3.MysteryProduct) = withContext(ioDispatcher) {
        saveMysteryProductData(mysteryProduct)
    }

    // the add side of submitRating, a listed product's heart (a product not yet a favourite becomes one).
    override suspend fun recordItemRated(productId: String): Any? = withContext(ioDispatcher) { markFavoriteData(productId) }

    override suspend fun fetchHairItem(productId: String): Any? = withContext(ioDispatcher) { fetchMatchData(productId, hair = true) }

    override suspend fun fetchSkinItem(productId: String): Any? = withContext(ioDispatcher) { fetchMatchData(productId, hair = false) }

    override suspend fun answerMysteryProduct(
        productId: String,
        answer: product3.MysteryProductAnswer,
    ): Result<product3.MysteryAnswerResult> = unwrittenMember("answerMysteryProduct($productId, $answer)")

    /** Claims the reward of a right guess (PUT mystery-product/{id}). */
    override suspend fun claimMysteryReward(productId: String) = withContext(ioDispatcher) {
        productRemoteDataSource.trackEvent(productId)
    }

    override suspend fun addScannedProductIds(productIds: List<ProductId>) = withContext(ioDispatcher) {
        addScannedProductIdsData(productIds)
    }

    /** The mystery game's "ended" flag. */
    override suspend fun setMysteryProductAnswered(isAnswered: Boolean) = setFirstLaunch(isAnswered)

    /** A member whose work this version gives nowhere (see ProductSyncData.kt): it fails saying so. */
    private fun unwrittenMember(member: String): Nothing =
        throw UnsupportedOperationException("ProductSyncRepository.$member: this version of the app gives no body for it")

    // the sunscreen picks: the stored sunscreen ids' products as the list's cards
    // (SunscreenProducts.kt); the sunscreen fetch keeps its ids there.
    fun fetchSunscreenProducts(): Flow<kotlinx.collections.immutable.ImmutableList<app.favorite.model.UvSunScreenProductUi>> =
        sunscreenProductsFlow()

    /**
     * A companion member can read the class's private properties, which is how it reaches the data
     * sources through the passed-in instance.
     */
    companion object {
        // Stores a fetched product locally together with its ingredients and recommendations.
        @JvmStatic
        suspend fun importProducts(
            httpClient: ProductSyncRepository,
            response: GetProductResponse
        ) {
            val localProduct = toProductUiFromResponse(response)
            httpClient.productLocalDataSource.clearItems(listOf(localProduct))
            val ingredients = response.ingredients.map {
                // Ingredients built from the response carry no local id or timestamps, so those
                // fields are always null here.
                IngredientEntity(
                    ingredientId = it.ingredientId,
                    name = it.name,
                    score = it.score,
                    index = it.index,
                    description = null,
                    inciName = null,
                    scientificSources = null,
                    tags = null
                )
            }
            // Ingredients are written before the links that refer to them by ingredientId.
            httpClient.ingredientsRepository.insertIngredients(ingredients)
            // One link per ingredient, keyed by the parent productId as a string, so duplicate
            // ingredients in the response give duplicate links.
            val links = ingredients.map { e -> AddProductAndIngredientsEntity(response.productId.toString(), e.ingredientId) }
            httpClient.productLocalDataSource.syncItems(ArrayList(links), true)
            // Each recommendation points back to the fetched product through parentProductId. An
            // empty recommendations list yields empty lists for both later writes.
            val recommendations = response.recommendations.map {
                RecommendationEntity(
                    productId = it.productId.toString(),
                    parentProductId = response.productId.toString(),
                    name = it.name,
                    brandName = it.brandName,
                    thumbnailUrl = it.thumbnail,
                    isNotCosmetics = it.isNotCosmetic,
                    safetyScore = it.productRating,
                    intermittentScore = it.intermittentRating
                )
            }
            // The same recommendations are also kept as product rows, always marked APPROVED, with
            // no searchId or userRating.
            val localRecommendations = response.recommendations.map {
                ProductEntity(
                    productId = it.productId.toString(),
                    searchId = null,
                    name = it.name,
                    brandName = it.brandName,
                    brandId = it.brandId,
                    categoryName = it.categoryFullName.firstOrEmpty(),
                    about = it.about,
                    status = ProductStatus.APPROVED,
                    imageUrl = it.image,
                    thumbnailUrl = it.thumbnail,
                    isNotCosmetics = it.isNotCosmetic,
                    safetyScore = it.productRating,
                    intermittentScore = it.intermittentRating,
                    matchType = resolveSkinType(
                        Pair(it.skinMatchIsAvailable, it.hairLabIsAvailable)
                    ),
                    userRating = null
                )
            }
            // Product rows for the recommendations are written before the recommendation rows that
            // reference them.
            httpClient.productLocalDataSource.clearItems(localRecommendations)
            httpClient.recommendationLocalDataSource.insertRecommendations(recommendations)
        }
    }

    // the history sync's members (bodies in ProductHistoryData.kt)
    override suspend fun fetchProfile(productIds: List<ProductId>) = withContext(ioDispatcher) { fetchHistoryProductsData(productIds) }

    override suspend fun getRequests() = withContext(ioDispatcher) { getRequestsData() }

    // The product screen (product.screen.ProductViewModel) and the history sync both ask for a product by this name:
    // it is fetched into the local store (GET products/{id}), then read back with its history state.
    override suspend fun getProduct(productId: String) = withContext(ioDispatcher) {
        saveProductDetailsData(productId)
        getHistoryCandidateData(productId)
    }

    override suspend fun findExistingIds(ids: List<ProductId>) = withContext(ioDispatcher) { findExistingIdsData(ids) }

    override suspend fun replaceRequestIds(productIds: List<ProductId>, requestIds: List<ProductId>) =
        withContext(ioDispatcher) { replaceRequestIdsData(productIds, requestIds) }

    // the manual product search: GET products/search (ManualSearchData.kt)
    override suspend fun selectProductsByQuery(query: String): List<product3.ProductItem> = withContext(ioDispatcher) {
        selectProductsByQueryData(query)
    }

    // the mystery game's guess
    override suspend fun answerMysteryProduct(productId: String, guess: Threshold): Result<product3.MysteryAnswerResult> =
        withContext(ioDispatcher) { updateProductData(productId, guess) }

    // the submit flow's barcode lookup, category list and product request (ProductSubmitData.kt).
    override suspend fun findProduct(barcodeType: String, code: String) =
        withContext(ioDispatcher) { findBarcodeProductData(barcodeType, code) }

    override fun searchCategories(query: String) = searchCategoriesData(query).flowOn(ioDispatcher)

    override suspend fun submitProductRequest(barcodeType: String, code: String, product: ProductForSubmit) =
        withContext(ioDispatcher) { submitProductRequestData(barcodeType, code, product) }

    // the History tab's lists (app.ingredient.state.ProductViewModel): the scanned products,
    // newest first, with their favourite entries, and the favourites likewise (HistoryTabData.kt).
    fun historyProductsFlow(): Flow<List<app.favorite.ProductWithFavoriteEntity>> =
        historyProductsData().flowOn(ioDispatcher)

    fun favoriteHistoryProductsFlow(): Flow<List<app.favorite.ProductWithFavoriteEntity>> =
        (productLocalDataSource.owner as ProductDao).getFavoriteProductsFlow().flowOn(ioDispatcher)

    // the all-ingredients page: the product's ingredients as the product DAO's junction loader
    // reads them, in the manufacturer's order.
    override suspend fun productIngredients(productId: String): List<app.ingredients.model.IngredientEntity> =
        withContext(ioDispatcher) {
            val byProduct = androidx.collection.ArrayMap<String, ArrayList<app.ingredients.model.IngredientEntity>>()
            byProduct[productId] = ArrayList()
            (productLocalDataSource.owner as ProductDao).fetchProductIngredients(byProduct)
            byProduct.getValue(productId).sortedBy { it.index }
        }

    // the home feed (app.flow2.ProductViewModel): the popular products' cards, the stored mystery
    // product's card and the mystery game's "ended" flag (HomeFeedData.kt).
    fun popularProductsFlow(): Flow<kotlinx.collections.immutable.ImmutableList<app.favorite.model.UvSunScreenProductUi>> =
        popularProductsData()

    fun mysteryProductItemFlow(): Flow<product.ui.MysteryProductItemUi?> = mysteryProductItemData()

    fun mysteryGameEndedFlow(): Flow<Boolean> = mysteryGameEndedData()

    // the skin match (SkinMatchData.kt): fetched and stored with its tags; one stored tag as it changes.
    override suspend fun refreshSkinMatch(productId: String): Result<app.skinmatch.ProductWithExplanationEntity> =
        withContext(ioDispatcher) { refreshSkinMatchData(productId) }

    override fun observeSkinMatchTag(productId: String, name: String): Flow<app.skinmatch.ProductSkinMatchTag?> =
        skinMatchTagData(productId, name).flowOn(ioDispatcher)

    // the hair match (SkinMatchData.kt): the hair-lab groups fetched and stored with their ingredients.
    override suspend fun refreshRenraTor(productId: String): Result<app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity> =
        withContext(ioDispatcher) { refreshRenraTorData(productId) }
    override suspend fun loadIngredientsGroup(productId: String, groupName: String): app.hair.match.ProductRenraTorGroupOfIngredientsEntity =
        withContext(ioDispatcher) { loadRenraTorGroupData(productId, groupName) }
    override suspend fun refreshIngredientsGroup(productId: String): Result<app.hair.match.ProductRenraTorWithGroupOfIngredientsEntity> =
        refreshRenraTor(productId)

    // the match-type explanation dialog: the stored hair or skin match (ProductMatchData.kt).
    override suspend fun fetchProductMatch(productId: String, matchType: String): product3.ProductBase? =
        withContext(ioDispatcher) { fetchProductMatchData(productId, matchType) }
}
