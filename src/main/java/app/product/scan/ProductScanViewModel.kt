package app.product.scan

import analytics.event.ProductPaidStatusFree
import analytics.event.ProductPaidStatusPremium
import app.errors.ProductResultAction
import analytics.event.ProductResultTypeRight
import analytics.event.ProductResultTypeWrong
import app.certification.BraraNex
import domain.AnalyticsRepository
import domain.ProductRepository
import app.error.NotFoundException
import errors.ProductMissingException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import product3.FullProduct
import product3.MysteryAnswerResult
import product3.MysteryProductAnswer
import product3.ProductAction
import product3.ProductEvent
import product3.ProductId
import product3.ProductLoading
import product3.ProductSuccess
import product3.ProductState
import product3.ScanState
import product3.ScoreMarker
import product3.Threshold
import app.data.SkinRepository
import rateapp.trigger.RateAppTrigger
import app.tasks2.BrandRepository
import app.tasks2.CertificationRepository
import app.state5.WorkerProvider

class ProductScanViewModel(
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    val productRepository: ProductRepository,
    private val certificationRepository: CertificationRepository,
    private val brandRepository: BrandRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val rateAppRepository: SkinRepository,
    private val workerProvider: WorkerProvider,
) {

    private val _productState = MutableStateFlow<ProductState>(ProductState.Idle)
    val productState = _productState.asStateFlow()

    private val _certificationState = MutableStateFlow<ScanState>(ScanState.Idle)
    val certificationStateFlow = _certificationState.asStateFlow()

    private val _ratingState = MutableStateFlow<ScanState>(ScanState.Idle)
    val ratingStateFlow = _ratingState.asStateFlow()

    private var mysteryProductJob: Job? = null
    private var certificationJob: Job? = null
    private var ratingJob: Job? = null

    /**
     * Every id the repository emits goes through select, so its checks for a repeated id also
     * apply to ids emitted here.
     */
    init {
        appScope.launch(ioDispatcher) {
            productRepository.flow.collect { productId -> select(productId = productId) }
        }
    }

    /**
     * A new id cancels any fetch still running and resets the state to Idle before loading. An id
     * that is already loading or already shown is ignored.
     */
    @Synchronized
    fun select(productId: String) {
        // Do nothing if the selected product is the same as the previous one.
        if (productId != (_productState.value as? ProductSuccess)?.productId &&
            productId != (_productState.value as? ProductLoading)?.productId
        ) {
            // Cancelling first keeps an older, slower fetch from overwriting the state with a
            // product that is no longer selected.
            mysteryProductJob?.cancel()
            _productState.update { ProductState.Idle }
            mysteryProductJob = appScope.launch {
                _productState.value = ProductLoading(productId = productId)
                // The state changes to Success only when details are found. A null result leaves
                // the Loading state in place.
                fetchProductDetails(productId)
                    ?.let { ProductSuccess(productId = productId) }
                    ?.run { _productState.value = this }
            }
        }
    }

    /**
     * Returns null when the product itself is not found. A missing brand gives an empty
     * certification list, not a failure.
     */
    suspend fun fetchProductDetails(productId: String): FullProduct? =
        productRepository.fetchProduct(productId)?.let { fullProduct ->
            // Fetch full brand details for the product
            val brand = brandRepository.fetchBrandDetails(fullProduct.productItem.brandId?.value)
            // Fetch all certifications (synced into all_certifications on each page load first)
            certificationRepository.syncCertification(0)
            val allCertifications = certificationRepository.fetchAllCertifications()
            // Map all certifications to BraraNex, marking which are assigned to the brand
            val brandCertifications = brand?.let { brandDetails ->
                allCertifications.map { certification ->
                    BraraNex(
                        brandId = brandDetails.brandId,
                        certId = certification.certId,
                        name = certification.name,
                        description = certification.description,
                        icon = certification.icon,
                        belongsToBrand = brandDetails.certificationsFound.contains(certification)
                    )
                }
            } ?: emptyList()
            // Fetch recommended products
            val recommendedProducts = productRepository.fetchRecommendedProducts(productId)
            // The product counts as a favourite exactly when a locally stored copy exists for this
            // id.
            val savedProducts = productRepository.findProductById(productId) != null
            FullProduct(
                productItem = fullProduct.productItem,
                ingredients = fullProduct.ingredients,
                brandCertifications = brandCertifications,
                recommendations = recommendedProducts,
                isFavorite = savedProducts
            )
        }

    /**
     * The action button of a recommended product's card: a product stored as a favourite (see
     * fetchProductDetails) is removed from the favourites, any other one is added.
     */
    suspend fun applyRecommendationAction(productId: String) {
        if (productRepository.findProductById(productId) != null) {
            productRepository.deleteFavorite(productId)
        } else {
            productRepository.markFavorite(productId)
        }
    }

    /** The favourite button of a listed product: the same toggle as a recommendation's action button. */
    suspend fun toggleFavorite(productId: ProductId) = applyRecommendationAction(productId.value)

    /** The opt-in under the name the mystery game's view models set it by. */
    suspend fun setOptIn(optIn: Boolean) = updateOptIn(optIn)

    suspend fun saveProductId(productId: String) {
        productRepository.upsertProductIds(listOf(ProductId(productId)))
    }

    suspend fun logProductScanned(productId: String) {
        productRepository.fetchById(productId = productId)?.let { productDetails ->
            analyticsRepository.logProductScan(productItem = productDetails)
        }
    }

    suspend fun logProductAction(productId: String, action: ProductAction) {
        productRepository.fetchById(productId = productId)?.let { productDetails ->
            analyticsRepository.logProductAction(productItem = productDetails, action = action)
        }
    }

    fun clearCertificationState() {
        // Cancelling before the reset keeps a running job from writing a result after the state
        // has returned to Idle.
        certificationJob?.cancel()
        certificationJob = null
        _certificationState.update { ScanState.Idle }
    }

    fun clearProductState() {
        mysteryProductJob?.cancel()
        mysteryProductJob = null
        _productState.update { ProductState.Idle }
    }

    suspend fun updateOptIn(optIn: Boolean) {
        productRepository.updateOptIn(optIn = optIn)
    }

    /**
     * A failed fetch returns false only for NotFoundException; any other error still returns true.
     * With no stored product it returns false and saves nothing.
     */
    suspend fun isSavedProductUpdated(): Boolean {
        val mysteryProductDetails = productRepository.fetchMysteryProduct()
            .getOrElse { error -> return error !is NotFoundException }
        val savedProduct = productRepository.getMysteryProduct() ?: return false
        if (mysteryProductDetails.key == savedProduct.key &&
            mysteryProductDetails.name == savedProduct.name &&
            mysteryProductDetails.brandName == savedProduct.brandName
        ) {
            // If id, name and brand all match, the stored copy is kept unchanged.
            return true
        }
        // Replace the stored mystery product with the fetched one
        productRepository.clearMysteryProduct()
        productRepository.saveMysteryProduct(mysteryProductDetails)
        return true
    }

    suspend fun submitRating(productId: String, scoreMarker: ScoreMarker) {
        // When the product is already stored, it is removed and nothing is recorded, stored or
        // logged for the rating.
        if (productRepository.findProductById(productId) != null) {
            productRepository.removeProduct(productId = productId)
            return
        }
        productRepository.recordItemRated(productId = productId)
        rateAppRepository.storeSkin(
            productId,
            appRatingTrigger = RateAppTrigger.ProductScan,
        )
        // Log the app rating
        productRepository.fetchById(productId = productId)?.let { productDetails ->
            analyticsRepository.logAppRating(
                productItem = productDetails,
                scoreMarker = scoreMarker,
            )
        }
    }

    fun clearRatingState() {
        ratingJob?.cancel()
        ratingJob = null
        _ratingState.update { ScanState.Idle }
    }

    suspend fun logProductEvent(id: String, event: ProductEvent) {
        val item = when (event) {
            is ProductEvent.Hair -> productRepository.fetchHairItem(productId = id)
            is ProductEvent.Skin -> productRepository.fetchSkinItem(productId = id)
            // None logs nothing, and neither does a missing hair or skin item.
            ProductEvent.None -> return
        } ?: return
        analyticsRepository.logProductEvent(productItem = item)
    }

    suspend fun answerMysteryProduct(answer: MysteryProductAnswer): Result<MysteryAnswerResult> {
        val mysteryProduct = productRepository.getMysteryProduct()
            ?: return Result.failure(ProductMissingException("Mystery Product not found."))
        val productId = mysteryProduct.key.value
        val answerResult = productRepository.answerMysteryProduct(productId, answer)
            .map { result ->
                // A pending reward is claimed once and then cleared from the result
                if (result.isPremium && result.isCorrect && result.isRewardPending) {
                    // The reward is claimed only for a premium, correct answer that still has one
                    // pending. Clearing the flag keeps callers from claiming it a second time.
                    productRepository.claimMysteryReward(productId)
                    result.copy(isRewardPending = false)
                } else {
                    result
                }
            }
            .getOrElse { return Result.failure(it) }
        // The returned item is stored and marked as scanned, and the mystery product is marked
        // answered, before the result is logged.
        productRepository.upsertProducts(listOf(answerResult.productItem))
        productRepository.addScannedProductIds(listOf(ProductId(answerResult.productItem.productId)))
        productRepository.setMysteryProductAnswered(true)
        analyticsRepository.logMysteryProductResult(
            ProductResultAction(
                if (answerResult.isCorrect) ProductResultTypeRight else ProductResultTypeWrong,
                productId,
                if (answerResult.isPremium) ProductPaidStatusPremium else ProductPaidStatusFree,
            )
        )
        return Result.success(answerResult)
    }


    // the manual search's product image tap (app.productsearch.ManualSearchViewModel)
    /** Fetches the product (with its images) into the local store, where its row's image is read from. */
    suspend fun loadProductImage(productId: ProductId) {
        productRepository.saveProductDetails(productId.value)
    }

    // the mystery game's guess and its intro's check
    /**
     * Sends the player's guess on the stored mystery product, whether its safety score is above or below 50
     * ([guess]: Above50/Below50, the rating sent), and handles the verdict as [answerMysteryProduct] does.
     */
    suspend fun answerMysteryProduct(guess: Threshold): Result<MysteryAnswerResult> {
        val mysteryProduct = productRepository.getMysteryProduct()
            ?: return Result.failure(ProductMissingException("Mystery Product not found."))
        val productId = mysteryProduct.key.value
        val answerResult = productRepository.answerMysteryProduct(productId, guess)
            .map { result ->
                if (result.isPremium && result.isCorrect && result.isRewardPending) {
                    productRepository.claimMysteryReward(productId)
                    result.copy(isRewardPending = false)
                } else {
                    result
                }
            }
            .getOrElse { return Result.failure(it) }
        productRepository.upsertProducts(listOf(answerResult.productItem))
        productRepository.addScannedProductIds(listOf(ProductId(answerResult.productItem.productId)))
        productRepository.setMysteryProductAnswered(true)
        analyticsRepository.logMysteryProductResult(
            ProductResultAction(
                if (answerResult.isCorrect) ProductResultTypeRight else ProductResultTypeWrong,
                productId,
                if (answerResult.isPremium) ProductPaidStatusPremium else ProductPaidStatusFree,
            )
        )
        return Result.success(answerResult)
    }

    /**
     * Whether the stored mystery product is still the backend's current one (same key, name and brand): the
     * game of that product was already started. With none stored, or when the backend can't say, it is not.
     */
    suspend fun isSameProduct(): Boolean {
        val savedProduct = productRepository.getMysteryProduct() ?: return false
        val current = productRepository.fetchMysteryProduct().getOrElse { return false }
        return current.key == savedProduct.key && current.name == savedProduct.name && current.brandName == savedProduct.brandName
    }

    // the sunscreen picks refresh their list through the sunscreen fetch (worker 58), run once
    // under its unique name through the routing DelegatingWorker; the list itself comes from the stored ids.
    suspend fun refreshSunscreenProducts() {
        workerProvider.workManager.enqueueUnique(
            "FetchSunscreenProductsWorker",
            androidx.work.OneTimeWorkRequest.Builder(com.cyridex.cosmetics.worker.DelegatingWorker::class.java)
                .setInputData(workrequest.WorkRequests.delegatingData(com.cyridex.cosmetics.worker.cases.FetchSunscreenProductsWorker::class))
                .build(),
        )
    }

    // the game left before its guess (the quit dialog's "leave"): the backend is told, and the product
    // the card hid is stored and the game ended, retried until it gets through (worker 67), run once under its name.
    fun leaveMysteryGame() {
        workerProvider.workManager.enqueueUnique(
            "LeftFromMysteryGameWorker",
            androidx.work.OneTimeWorkRequest.Builder(com.cyridex.cosmetics.worker.DelegatingWorker::class.java)
                .setInputData(workrequest.WorkRequests.delegatingData(com.cyridex.cosmetics.worker.cases.LeftFromMysteryGameWorker::class))
                .build(),
        )
    }

    // the products the scan screen starts with: the user's product requests (GET products/requests/),
    // the products asked for by a barcode, which the scanner may meet again while they are being added.
    suspend fun loadProducts() {
        productRepository.getRequests()
    }

    // the home feed reloads its popular products through the popular fetch (worker 64), run once
    // under the unique name the start enqueues it by.
    suspend fun refreshPopularProducts() {
        workerProvider.workManager.enqueueUnique(
            "FetchPopularProductsWorker",
            androidx.work.OneTimeWorkRequest.Builder(com.cyridex.cosmetics.worker.DelegatingWorker::class.java)
                .setInputData(workrequest.WorkRequests.delegatingData(com.cyridex.cosmetics.worker.cases.FetchPopularProductsWorker::class))
                .build(),
        )
    }

    // the photo search's result click (app.navigation.ImageResultViewModel): the product page opens
    // through this interactor, not through the result screen's effects.
    private val productDetailsRequests = kotlinx.coroutines.flow.MutableSharedFlow<ProductId>(extraBufferCapacity = 1)

    /** The products whose page was asked for ([showProductDetails]); the screen that asked opens each one's page. */
    val productDetails: kotlinx.coroutines.flow.SharedFlow<ProductId> = productDetailsRequests

    /** Opens the page of the product [destination] leads to, counting it as a scanned product (analytics). */
    suspend fun showProductDetails(destination: scanresult.ToProductDetails) {
        logProductScanned(destination.productId.value)
        productDetailsRequests.emit(destination.productId)
    }

    // the product details page (app.effects3.ProductViewModel): its product's state, the product
    // selected for it, its details by id and its stored skin / hair match.
    /** The selected product's load state, as the details page and its effects read it. */
    val productStateFlow: kotlinx.coroutines.flow.StateFlow<ProductState> get() = productState

    /** Selects [productId] as the product being shown: its details load into [productState]. */
    fun setObservers(productId: ProductId) = select(productId.value)

    suspend fun fetchProductDetails(productId: ProductId): FullProduct? = fetchProductDetails(productId.value)

    /** The product's stored skin match (product_skin_match*), null when none is stored. */
    suspend fun fetchSkinMatch(productId: ProductId): Any? = productRepository.fetchSkinItem(productId.value)

    /** The product's stored hair match (product_hair_match*), null when none is stored. */
    suspend fun fetchRenraTor(productId: ProductId): Any? = productRepository.fetchHairItem(productId.value)

    // the skin-match tab: the product's skin match fetched (GET products/{id}/skin-match) and stored.
    suspend fun refreshSkinMatch(productId: ProductId) = productRepository.refreshSkinMatch(productId.value)

    // the hair tab: the product's hair-lab groups fetched and stored.
    suspend fun refreshRenraTor(productId: ProductId) = productRepository.refreshRenraTor(productId.value)
}
