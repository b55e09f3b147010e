/*
 * Holds the state of a product-submission scan flow in state flows and builds a ProductForSubmit
 * from it. The draft name and brand live in pendingProduct, the picked categories in scanQueue, an
 * image path in brandName and the ingredient images in productIngredients. scanActive combines the
 * name, brandName and the ingredient count into one ready flag. buildProductResult reads all of
 * these and returns null when the flag or any required piece is missing; both submitProduct and
 * analyzeImage use it. Camera start and stop go through the coordinator on coroutineScope, and the
 * init block keeps the cached brand names in step with the user's country.
 */
package app.scan

import android.graphics.Bitmap
import app.tasks2.BrandRepository
import app.tasks2.ImageAnalysisCoordinator
import app.tasks2.ItemSyncRepository
import detection.result.BoundingBoxResult
import detection.DetectionOutcome as DetectionResult
import detection.NoDetection
import domain.AnalyticsRepository
import domain.ProductRepository
import domain.UserRepository
import events.ScanEvent
import events.ScanFinished
import interactors.SubmitProductInteractor
import files.FileName
import app.barcode.GalleryQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import androidx.paging.map
import app.search.brand.Brand
import app.search.brand.BrandListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.ColorValue
import media.ImagePath
import notification.HitPointerData
import product3.Category
import product.Product
import product3.ProductForSubmit
import product3.ProductIngredientImage
import app.productui2.ProductName
import ge.ImagePathFormatter
import product3.BrandName
import app.category.CategoryUi
import items.CategoryItem
import product3.CategoryId
import product3.CategoryName
import kotlinx.coroutines.ExperimentalCoroutinesApi

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class ScanViewModel(
    private val notificationInteractor: HitPointerData,
    val productRepository: ProductRepository,
    private val cameraRepository: ImageAnalysisCoordinator,
    private val imageRepository: GalleryQuery,
    private val brandRepository: BrandRepository,
    private val historyRepository: ItemSyncRepository,
    private val analyticsRepository: AnalyticsRepository,
    userRepository: UserRepository,
    val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) : SubmitProductInteractor {

	/**
	 * Set to true once startCamera's coordinator call returns and to false once stopCamera's
	 * returns; it starts as true before either has run.
	 */
	val cameraReady =
        MutableStateFlow(true)
    val flashEnabled = 
        MutableStateFlow(
            true
        )
    val pendingProduct = 
        MutableStateFlow(
            ProductDraft()
        )
    val pendingProductFlow = 
        pendingProduct.asStateFlow()
    val uploadedImage = 
        MutableStateFlow(
            ImageUploadState()
        )
    val uploadedImageFlow = 
        uploadedImage.asStateFlow()
    val cameraState = 
        cameraRepository.cameraState
    val cachedProductName = 
        MutableStateFlow<Product?>(
            null
        )
	/**
	 * Picked categories with the main one first; buildProductResult takes the first element as the
	 * selected category.
	 */
	val scanQueue = 
        MutableStateFlow(
            ArrayDeque<Category>()
        )
	/**
	 * Holds an ImagePath, not text; buildProductResult needs it to be non-null and sends its path
	 * as the product's image.
	 */
	val brandName = 
        MutableStateFlow<ImagePath?>(
            null
        )
	val productIngredients = 
        MutableStateFlow(
            emptyList<ImagePath>()
        )
	val scanResult = 
        MutableStateFlow<ScanResult?>(
            null
        )

	/**
	 * True only when the draft name has non-whitespace text, brandName is set and at least one
	 * ingredient image exists. For example, the name "Tea", a set path and zero images give false.
	 */
	val scanActive: StateFlow<Boolean> =
        combine(
            pendingProduct.map { it.name.isNotBlank() },
            brandName.map { it != null },
            productIngredients.map { it.size },
        ) { hasName, hasBrand, count ->
			hasName && hasBrand && count >= 1
		}
			.stateIn(
                coroutineScope,
                SharingStarted.Lazily,
                false,
            )

	init {
		// Collecting scanActive here starts its Lazily shared upstream. Without a collector,
		// scanActive.value, as read in buildProductResult, would stay at the initial false.
		scanActive.launchIn(coroutineScope)

        // Each country from the local profile restarts the suggestion query, because flatMapLatest
        // drops the previous one. Equal consecutive suggestion lists are skipped, and null names
        // are removed before caching. The upstream work runs on ioDispatcher.
        userRepository.observeLocal()
            .map { profile -> profile.country }
            .flatMapLatest { country ->
                brandRepository.observeBrandSuggestions(country)
            }
            .distinctUntilChanged()
            .map { suggestions -> suggestions.mapNotNull { it.name } }
            .onEach { names -> brandRepository.cacheBrandNames(names) }
            .flowOn(ioDispatcher)
            .launchIn(coroutineScope)
	}

	// Uses the cached product when present, otherwise looks the product up from the last scan.
	private suspend fun findProductName(): String? {
		var productName = cachedProductName.value?.name
		if (productName != null) return productName
		val result = scanResult.value ?: return null
		// If the lookup fails, productName stays null and the method returns null.
		productRepository.findProduct(result.barcodeType, result.code).onSuccess {
			productName = it.name
		}
		return productName
	}

	private suspend fun addIngredientImage(bitmap: Bitmap) {
		// When saving gives null, the ingredient list is left as it was.
		val image = imageRepository.saveBitmap(bitmap) ?: return
		// Builds a new list and emits it instead of changing the current one in place, so
		// scanActive recounts from the new value.
		val images = productIngredients.value.toMutableList()
		images.add(image)
		productIngredients.emit(images)
	}

	suspend fun handleEvent(event: ScanEvent) {
		// Only ScanFinished sends a notification; every event, including that one, is then
		// tracked.
		if (event == ScanFinished) {
			notificationInteractor.sendNotification()
		}
        analyticsRepository.trackEvent(event, null)
	}

	/**
	 * Running the interactor does the same work as submitProduct.
	 */
	override suspend fun invoke() = submitProduct()

	/** The basic-information step's product name. */
	fun updateProductName(productName: String) {
		pendingProduct.update { it.copy(name = productName) }
	}

	/** A brand picked in the brand search list. */
	fun setBrand(brand: Any) {
		pendingProduct.update { it.copy(brand = DraftBrand(brand as Brand)) }
	}

	/** A new brand: the name typed in the brand search, which matched no listed brand. */
	fun setBrandName(brandName: String) {
		pendingProduct.update { it.copy(brand = DraftBrand(null, brandName)) }
	}

	/** The new-brand step's Submit: the name the user typed becomes the draft's (new) brand. */
	suspend fun submit(brandName: String) = setBrandName(brandName)

	/** The brand list for the brand search's query, a page at a time: its letter headers and brands. */
	fun searchBrands(query: String): Flow<PagingData<BrandListItem>> =
		brandRepository.searchBrands(query).map { page ->
			page.map { item ->
				when (item) {
					is items.LetterHeader -> app.search.brand.Letter(item.letter)
					is items.BrandItem -> Brand(
						item.brandId,
						item.name,
						item.nameHighlight?.let { app.search.brand.BrandSearchSubstringUi(it.start, it.length) },
					)
					else -> item as BrandListItem
				}
			}
		}

	suspend fun submitProduct() {
		// Returns without any effect when buildProductResult gives null, so neither the request
		// nor the analytics call happens.
		val product = buildProductResult() ?: return
		// the request itself, for the barcode the flow was opened for (POST, then PUT products/requests).
		scanResult.value?.let { productRepository.submitProductRequest(it.barcodeType, it.code, product) }
        // Runs even when no scanResult is held and therefore no request was sent.
        analyticsRepository.addProduct(
            product
        )
	}

	/**
	 * Exceptions from saving or recognition come back as a failed Result; a successful null means
	 * the form was not ready.
	 */
	suspend fun analyzeImage(image: CapturedImage): Result<ProductForSubmit?> = withContext(ioDispatcher) {
		runCatching { buildProductResult(image) }
	}

	// Exactly one ingredient image gets its own state; none or several share the default one.
	fun getScanState(): IngredientImageState {
		val size = productIngredients.value.size
		return if (size == 0 || size >= 2) DefaultImageState else SingleImageState
	}

	/**
	 * Falls back to wrapping the raw string when compression gives null.
	 */
	suspend fun resolveProductName(rawName: String): ImagePath =
		imageRepository.compressImage(rawName) ?: ImagePath(rawName)

	fun startCamera() {
		coroutineScope.launch {
			cameraRepository.startCamera()
			// Each call launches its own coroutine, and the flag changes only after the
			// coordinator call returns.
			cameraReady.value = true
		}
	}

	fun stopCamera() {
		coroutineScope.launch {
			cameraRepository.stopCamera()
			cameraReady.value = false
		}
	}

	suspend fun resolveSearchResult(
        rawName: String,
        detectionResult: DetectionResult,
        imageSize: ColorValue,
    ): ImagePath = when (detectionResult) {
		// NoDetection and every outcome other than BoundingBoxResult use the uncropped path; only
		// a bounding box leads to a crop.
		NoDetection -> resolveProductName(rawName)
		is BoundingBoxResult ->
			resolveBrand(rawName, imageSize, detectionResult.boundingBox)
		else -> resolveProductName(rawName)
	}

	suspend fun resolveBrand(
        rawName: String,
        imageSize: ColorValue,
        boundingBox: ColorValue,
    ): ImagePath =
		imageRepository.cropImage(
            rawName,
            imageSize,
            boundingBox
        ) ?: ImagePath(rawName)

	suspend fun resetCamera() {
        // Stops and then starts in the caller's coroutine; unlike startCamera and stopCamera, it
        // leaves cameraReady unchanged.
        cameraRepository.stopCamera()
        cameraRepository.startCamera()
	}

	private suspend fun buildProductResult(image: CapturedImage? = null): ProductForSubmit? {
        val currentForm =
            scanActive.value
        // Reads the combined flag first, so an incomplete form stops the method before any image
        // is saved or recognised.
        if (!currentForm) return null

        val product =
            pendingProduct.value
        val categories =
            scanQueue.value
        // An empty queue gives null even when scanActive is true, because categories are not part
        // of that flag.
        val category =
            categories.firstOrNull() ?: return null
        val brand =
            brandName.value?.path ?: return null

        // A captured image is saved and placed after the existing ingredients, but it is not added
        // to productIngredients. If saving gives null, the image is left out.
        val savedImage =
            image?.let { imageRepository.saveBitmap(it.bitmap) }
        val ingredientUris =
            productIngredients.value
                .toMutableList()
                .apply {
                    if (savedImage != null) {
                        add(
                            savedImage
                        )
                    }
                }.map(ImagePath::path)

        val images =
            ingredientUris.map { path ->
                val extractedText =
                    cameraRepository.getRecognition(path)
                ProductIngredientImage(ImagePathFormatter(path), extractedText)
            }

        return ProductForSubmit(
            name = ProductName(product.name),
            brandName = BrandName(product.brand?.name ?: ""),
            selectedCategoryId = category.id,
            selectedCategories = categories.map { it.id.value }.toMutableList(),
            milaLio = product.milaLio,
            image = ImagePathFormatter(brand),
            ingredients =
                images
                    .mapIndexed { index, productIngredientImage ->
                        FileName("productIngredient_$index.jpeg") to productIngredientImage
                    }.toMap(LinkedHashMap()),
        )
	}

	// the category step: the category list (GET categories/ through the product repository) and the
	// picked categories, from the main one down, in scanQueue.
	private val categoryReloads = MutableStateFlow(0)

	/** The categories matching [query], a page at a time; a reload starts them again from the first page. */
	@OptIn(ExperimentalCoroutinesApi::class)
	fun searchCategories(query: String): Flow<PagingData<CategoryItem>> =
		categoryReloads.flatMapLatest { productRepository.searchCategories(query) }

	/** Loads the category list afresh. */
	suspend fun loadCategories() = categoryReloads.update { it + 1 }

	/**
	 * Increments the reload counter. Every searchCategories flow being collected then restarts its
	 * own query from the first page.
	 */
	suspend fun refreshCategories() = loadCategories()

	/**
	 * The category picked under the category [parentId] (blank at the top level): it follows the picked categories up
	 * to its parent, and a top-level pick starts the path again.
	 */
	suspend fun submitCategory(parentId: String, parentName: String, category: CategoryUi) {
		// Builds the picked category from the UI item's id and name.
		val picked = Category(CategoryId(category.id), CategoryName(category.name))
		scanQueue.update { queue ->
			val parent = queue.indexOfFirst { it.id.value == parentId }
			// The queue is cut after the parent and the pick is appended. For example, [A, B, C]
			// with B as the parent becomes [A, B, picked]. A parent that is not found gives index
			// -1, so take(0) leaves only the pick.
			ArrayDeque(queue.take(parent + 1) + picked)
		}
	}

	// the notification access the submit flow records once a submit ends (the crop step).
	val notificationAccess = MutableStateFlow<app.model2.AccessState?>(null)

	fun updateAccess(access: app.model2.AccessState) {
		// The last access passed in replaces any earlier one; the value stays null until the first
		// call.
		notificationAccess.value = access
	}

	// the camera step, when it closes after a restart, has the camera started again.
	fun requestRestartCamera() = startCamera()
}
