/*
 * Drives a product page from one product id: it loads the product, decides which match tab applies
 * (skin, hair or none) and stores that choice in the SavedStateHandle under PRODUCT_MATCH_TYPE.
 * Flows started in init watch that stored key. One fetches the product again, one clears the
 * loading flag, and one rebuilds the tab and then loads its match. Screen events arrive through
 * onAction, which changes state through setState or emits one-shot effects through sendEffect,
 * mostly inside viewModelScope coroutines. Certification, scroll progress and the interactor's
 * dialog state are collected for as long as viewModelScope lives.
 */
package app.effects3

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.delegate.CertificationInteractor
import app.history.sync.ProductHistorySync
import app.product.scan.ProductScanViewModel
import app.dalmezo.OnAddNote
import app.dalmezo.OnAddProduct
import app.dalmezo.OnCancelRequest
import app.dalmezo.OnCheckout
import app.dalmezo.OnClose
import app.dalmezo.OnDismissDialog
import app.dalmezo.OnFavoriteClickEvent
import app.dalmezo.OnFeedback
import app.dalmezo.OnIngredientClick
import app.dalmezo.OnLoadRecommendations
import app.dalmezo.OnOpenFaq
import app.dalmezo.OnOpenHelp
import app.dalmezo.OnProductHeaderClick
import app.dalmezo.OnProductImageClicked
import app.dalmezo.OnProductTabClick
import app.dalmezo.OnRateApp
import app.dalmezo.OnRecommendationActionClick
import app.dalmezo.OnRecommendationClick
import app.dalmezo.OnRefreshHistory
import app.dalmezo.OnResume
import app.dalmezo.OnRetryClick
import app.dalmezo.OnScrollToTop
import app.dalmezo.OnSelectAll
import app.dalmezo.OnSeeAllRecommendationsClickEvent
import app.dalmezo.OnSkinHelperRequest
import app.dalmezo.OnStart
import app.dalmezo.OpenAllRecommendations
import app.dalmezo.OpenGallery
import app.dalmezo.OpenIngredientDetails
import app.dalmezo.OpenProductRenraTorGroupOfIngredient
import app.dalmezo.OpenProductMatchExplanationDialog
import app.dalmezo.OpenProductSkinMatchTagIngredientDialog
import app.dalmezo.ParseNotFilledQuestionnaireDialogResult
import app.dalmezo.ProductRenraTorGroupIngredientClick
import app.dalmezo.ProductMatchTypeClick
import app.dalmezo.DalmeZoRatingScreenState
import app.dalmezo.ProductSkinMatchTagClick
import app.dalmezo.RecommendationRequest
import app.dalmezo.ReviewEvent
import interactor.SkinAndHairProfileInteractor
import app.repository.AnalyticsRepository
import app.repository.UserRepository
import app.skin.sync.SkinSyncCoordinator
import product3.ProductId
import app.text2.TextResourceSource
import app.user.UserAvatar
import app.viewmodel.EventSink
import ingredient.match.RenraTorTab
import ingredient.match.LoadState
import app.dalmezo.OpenNextTarget
import app.tasks2.toMatchResult
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.first
import ingredient.match.ProductMatchCantBeAnalyzedUi
import ingredient.match.ProductMatchEmptyUi
import ingredient.match.ProductMatchInLabUi
import ingredient.match.ProductMatchLoadingResultUi
import ingredient.match.ProductMatchLoadingUi
import ingredient.match.ProductMatchResultDescriptionUi
import ingredient.match.SkinMatchTab
import ingredient.match.TabState
import kotlin.random.Random
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import product2.ProductType
import product3.FullProduct
import product3.Hair2
import product3.NoMatchType
import product3.ProductSkinMatchTypeTagName
import product3.Skin2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

/**
 * The String productId is wrapped in a new ProductId for each interactor call and each effect that
 * needs one. The screen starts from an empty DalmeZoRatingScreenState until fetchProduct and
 * loadProductTab fill it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductViewModel(
    private val productId: String,
    private val productInteractor: ProductScanViewModel,
    private val certificationInteractor: CertificationInteractor,
    private val authorizationInteractor: SkinSyncCoordinator,
    private val historyInteractor: ProductHistorySync,
    private val peltaViaProfileInteractor: SkinAndHairProfileInteractor,
    private val analyticsRepository: AnalyticsRepository,
    private val userRepository: UserRepository,
    private val productScrollableProgressHandler: ProductScrollableProgressHandler,
    private val savedStateHandle: SavedStateHandle
) : EventSink<DalmeZoRatingScreenState, ReviewEvent, Any?>(DalmeZoRatingScreenState()) {

    /**
     * Holds the coroutine launched by OnLoadRecommendations so that OnCancelRequest can cancel it;
     * each new load overwrites the reference.
     */
    private var searchJob: Job? = null
    /**
     * Starts true, and the init watcher sets it false once the stored match type is something
     * other than NONE.
     */
    private val isLoading = mutableStateOf(true)
    private val isRefreshing = mutableStateOf(false)

    init {
        // Fetches the product each time the stored match type changes, with a null stored value
        // read as NONE. mapLatest cancels a fetch that is still running when a newer value
        // arrives. The flow is cold until the filter chain further down launches it.
        val productFlow = savedStateHandle
            .getStateFlow<LoadState?>(PRODUCT_MATCH_TYPE, LoadState.NONE)
            .map { it ?: LoadState.NONE }
            .mapLatest { matchType ->
                fetchProduct(isFromHistory = false)
                // Passes the triggering match type on unchanged, so the downstream filter tests
                // the value that caused the fetch.
                matchType
            }

        // Reacts only when scroll progress changes. Any positive progress hides the offer header,
        // and exactly zero shows the recommendation block in the bottom bar. A negative value
        // sends nothing.
        productScrollableProgressHandler.safetyRatingJob
            .distinctUntilChanged()
            .onEach { progress ->
                when {
                    progress > 0 -> {
                        sendEffect(HideOfferHeader)
                    }

                    progress == 0 -> {
                        sendEffect(BottomBarChangeVisibilityEvent
                            .InHighQualityRecommendationBlockChangedVisibility(visible = true)
                        )
                    }
                }
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            certificationInteractor.collectCertification().collect { certificate ->
                setState {
                    copy(
                        productCertificateDialogUi = ProductCertificateDialogUi(
                            certificationDialogVisible = certificate.certificationDialogVisible,
                            certificateInfoUiState = certificate.certificate,
                        )
                    )
                }
            }
        }

        productInteractor.productStateFlow
            .onEach {
                // Every new product state forwards its dialog state's effects for this product id.
                it.productDialogUiState.collectEffects(productId)
            }
            .launchIn(viewModelScope)

        // Registers the interactor's observers for this product once, when the view model is
        // constructed.
        productInteractor.setObservers(ProductId(productId))

        viewModelScope.launch {
            // The first fill of the match tab, which runs apart from the saved-state watchers
            // below.
            loadProductTab()
        }

        // Only a product that has a skin or hair match type clears the loading flag. A NONE value
        // (in-lab, no match type, or no stored value yet) leaves it true.
        productFlow
            .filter { it != LoadState.NONE }
            .onEach {
                isLoading.value = false
            }
            .launchIn(viewModelScope)

        // A second watcher on the same key. For each value it yields once, rebuilds the tab
        // (mapLatest cancels a rebuild still in progress), then reads the tab back from state and
        // loads its match. For example, a skin product that is not in the lab stores SKIN, gets a
        // loading-result tab, and then refreshProductMatch runs.
        savedStateHandle
            .getStateFlow<LoadState?>(PRODUCT_MATCH_TYPE, LoadState.NONE)
            .map { it ?: LoadState.NONE }
            .onEach { yield() }
            .mapLatest { loadProductTab() }
            .map { currentState.productMatchType }
            .onEach {
                // This runs only after loadProductTab has finished for that value, so it reads the
                // tab that was just built.
                refreshProductMatch()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fills the current tab according to its kind. A skin tab loads and shows the skin match, and
     * a hair tab the hair match. An empty tab asks the interactor for the match its load state
     * names, without reading the result here. Any other tab is left alone.
     */
    private suspend fun refreshProductMatch() {
        when (val matchType = currentState.productMatchType) {
            is SkinMatchTab -> showSkinMatch(matchType)
            is RenraTorTab -> showRenraTor(matchType)
            is ProductMatchEmptyUi -> {
                when (matchType.productCurrentMatchTypeUi) {
                    LoadState.SKIN -> productInteractor.fetchSkinMatch(ProductId(productId))
                    LoadState.HAIR -> productInteractor.fetchRenraTor(ProductId(productId))
                    // NONE makes no request, so an empty tab without a load state stays as it is.
                    LoadState.NONE -> Unit
                }
            }

            else -> Unit
        }
    }

    /**
     * Loads the product details. On null it shows the default error dialog and leaves the state
     * and the stored key untouched. Otherwise it stores the match type before it updates state. A
     * StateFlow skips equal values, so writing an unchanged key does not re-run the init watchers,
     * even though one of them calls this method.
     */
    suspend fun fetchProduct(isFromHistory: Boolean) {
        (productInteractor.fetchProductDetails(ProductId(productId)) ?: run {
            // An unknown product or a failed load: the page's error sheet (its "Try again" loads again).
            sendEffect(app.dalmezo.ShowErrorDialog(product2.ErrorDialogType.Default))
            // A non-local return out of fetchProduct: run is inline, so the let block below is
            // skipped.
            return
        }).let { fullProduct ->
            saveMatchType(fullProduct)

            setState {
                // This shadows the class's productId with the id the loaded item reports, and that
                // id is the one passed to the state.
                val productId = fullProduct.productItem.id

                // isFromHistory is passed through unchanged. In this class it is true only when
                // the call comes from OnRefreshHistory.
                StateUpdateFunction(
                    isFromHistory,
                    fullProduct,
                    productItem = fullProduct.productItem,
                    id = productId,
                )
            }
        }
    }

    /** Whether a user is signed in: a review is written signed in (the sign-in dialog's USER_REVIEW origin). */
    suspend fun isSignedIn(): Boolean = userRepository.getCurrentUser() is app.user.LoggedIn

    /**
     * Builds the tab's first state from a fresh product load. Unlike fetchProduct, a null load
     * returns silently and shows no error dialog. It also stores the match type, so both loaders
     * keep the saved key in step with the loaded product.
     */
    suspend fun loadProductTab() {
        (productInteractor.fetchProductDetails(ProductId(productId)) ?: run {
            return
        }).let { fullProduct ->
            saveMatchType(fullProduct)
            // Uses the current user's avatar, or a random avatar entry when there is no user or no
            // avatar, so the header can differ from one call to the next.
            val user = userRepository.getCurrentUser().let { identity ->
                identity?.userAvatar ?: UserAvatar.entries.random(Random)
            }
            // This is lazy so the header is built only by the branches that show it, which are
            // hair and skin products that are not in the lab.
            val header = lazy {
                CertificationState.isNotSet(
                    product = fullProduct,
                    userAvatar = user
                )
            }


            val tabState: TabState =
                when (val matchType = fullProduct.productItem.matchType) {
                    is Hair2 -> {
                        // An in-lab product shows the in-lab tab. saveMatchType stores NONE for
                        // it, so no match is fetched.
                        if (matchType.inLab) {
                            ProductMatchInLabUi(
                                TextResourceSource(R.string.product_tab_hair_match)
                            )
                        } else {
                            ProductMatchLoadingUi(header.value)
                        }
                    }

                    // A product with no match type reuses the skin-match title for its
                    // cannot-be-analysed tab.
                    NoMatchType -> {
                        ProductMatchCantBeAnalyzedUi(
                            title = TextResourceSource(R.string.product_tab_skin_match)
                        )
                    }

                    is Skin2 -> {
                        if (matchType.inLab) {
                            ProductMatchInLabUi(
                                TextResourceSource(R.string.product_tab_skin_match)
                            )
                        } else {
                            // The result description is taken from the product's name and brand
                            // values, in that order.
                            val result = ProductMatchResultDescriptionUi(
                                fullProduct.productItem.productName.value,
                                fullProduct.productItem.brandName.value
                            )

                            ProductMatchLoadingResultUi(header.value, result)
                        }
                    }
                    // Other match kinds of this version: nothing to match against.
                    else -> ProductMatchCantBeAnalyzedUi(TextResourceSource(R.string.product_tab_skin_match))
                }


            // Only the tab is replaced; every other part of the screen state is kept.
            setState {
                copy(productMatchType = tabState)
            }
        }
    }

    /**
     * Maps the product's match type to the stored LoadState in the same way loadProductTab picks a
     * tab. A Skin2 that is not in the lab becomes SKIN, a Hair2 that is not in the lab becomes
     * HAIR, and anything in the lab, without a match type or of another kind becomes NONE.
     */
    private fun saveMatchType(fullProduct: FullProduct) {
        val newMatchType = when (val matchType = fullProduct.productItem.matchType) {
            is Hair2 -> if (matchType.inLab) LoadState.NONE else LoadState.HAIR
            NoMatchType -> LoadState.NONE
            is Skin2 -> if (matchType.inLab) LoadState.NONE else LoadState.SKIN
            else -> LoadState.NONE
        }

        // Writing this key feeds both getStateFlow watchers in init, but only when the value
        // differs from the one already stored.
        savedStateHandle[PRODUCT_MATCH_TYPE] = newMatchType
    }

    /**
     * Clears the interactor's state according to the stored key. HAIR clears only the rating state
     * and SKIN only the certification state. NONE or a missing key clears both. The product state
     * is cleared in every case, after the branch.
     */
    override fun applyMatchType() {
        val productCurrentMatchType = savedStateHandle.get<LoadState>(PRODUCT_MATCH_TYPE)

        when (productCurrentMatchType) {
            LoadState.HAIR -> productInteractor.clearRatingState()
            LoadState.SKIN -> productInteractor.clearCertificationState()
            else -> {
                productInteractor.clearCertificationState()
                productInteractor.clearRatingState()
            }
        }

        productInteractor.clearProductState()
    }

    override fun onAction(action: ReviewEvent) {
        when (action) {
            OnStart -> {
                viewModelScope.launch {
                    loadProductTab()
                }
            }

            // The three steps run in order in one coroutine: product state, then the rebuilt tab,
            // then the tab's match, so refreshProductMatch reads the tab just built.
            OnResume -> {
                viewModelScope.launch {
                    fetchProduct(false)
                    loadProductTab()
                    refreshProductMatch()
                }
            }

            OnRefreshHistory -> {
                viewModelScope.launch {
                    // This is the only caller that passes true for isFromHistory.
                    fetchProduct(true)
                }
            }

            OnRetryClick -> {
                viewModelScope.launch {
                    // Retry loads only the current tab's match again, not the product itself.
                    refreshProductMatch()
                }
            }

            // The page's heart: the product interactor's favourite toggle (the stored favourite the History tab's
            // favourites segment lists), then the heart shows the stored state.
            OnFavoriteClickEvent -> {
                viewModelScope.launch {
                    productInteractor.toggleFavorite(ProductId(productId))
                    // After the toggle, the product counts as a favourite when the repository
                    // finds it by id, and as not a favourite when the lookup returns null.
                    val isFavorite = productInteractor.productRepository.findProductById(productId) != null
                    setState { onFavoriteChanged(isFavorite) }
                }
            }

            OnCheckout -> {
                viewModelScope.launch {
                    sendEffect(OpenCheckoutDialog)
                }
            }

            OnAddProduct -> {
                viewModelScope.launch {
                    sendEffect(OpenAddProductForm(productId))
                }
            }

            OnAddNote -> {
                viewModelScope.launch {
                    sendEffect(OpenUserNoteDialog(productId))
                }
            }

            OnOpenFaq -> {
                viewModelScope.launch {
                    sendEffect(OpenUserRecentProductAction)
                }
            }

            OnOpenHelp -> {
                viewModelScope.launch {
                    setState { onProductMatchHelpRequested() }
                }
            }

            is OnProductImageClicked -> {
                sendEffect(OpenGallery(action.imageUrl))
            }

            OnRateApp -> {
                viewModelScope.launch {
                    sendEffect(OpenInAppReview)
                }
            }

            OnFeedback -> {
                viewModelScope.launch {
                    sendEffect(OpenFeedback)
                }
            }

            OnScrollToTop -> {
                viewModelScope.launch {
                    // Scrolling to the top also shows the bottom bar's recommendation block, the
                    // same effect that zero scroll progress sends.
                    sendEffect(ScrollToTop)

                    sendEffect(
                        BottomBarChangeVisibilityEvent
                            .InHighQualityRecommendationBlockChangedVisibility(visible = true)
                    )
                }
            }

            OnProductHeaderClick -> {
                viewModelScope.launch {
                    sendEffect(OpenEditProductForm(productId))
                }
            }

            OnLoadRecommendations -> {
                // The request is always ALL here, and the loading state is set inside the tracked
                // job.
                val request = RecommendationRequest.ALL
                searchJob = viewModelScope.launch {
                    setState { onRecommendationsLoading(request) }
                }
            }

            OnCancelRequest -> {
                // Cancels the pending recommendations job, if there is one, and drops the
                // reference. The state is reset through onCancelRequest whether or not a job
                // existed.
                searchJob?.cancel()
                searchJob = null

                setState { onCancelRequest() }
            }

            OnSelectAll -> {
                viewModelScope.launch {
                    sendEffect(OpenAddSelectAllDialog(productId))
                }
            }

            is OnProductTabClick -> {
                // The tab is read from the event before launching, so the coroutine uses the value
                // from the click.
                val productTab = action.productTab
                viewModelScope.launch {
                    setState { onProductTabSelected(productTab) }
                }
            }

            is OnSeeAllRecommendationsClickEvent -> {
                sendEffect(OpenAllRecommendations(ProductId(productId)))
            }

            is ProductSkinMatchTagClick -> {
                sendEffect(OpenProductSkinMatchTagIngredientDialog(ProductId(productId), ProductSkinMatchTypeTagName(action.name)))
            }

            is ProductRenraTorGroupIngredientClick -> {
                sendEffect(OpenProductRenraTorGroupOfIngredient(ProductId(productId), action.groupName))
            }

            is ProductMatchTypeClick -> {
                sendEffect(
                    OpenProductMatchExplanationDialog(
                        productId = ProductId(productId),
                        matchType = when (action.productCurrentMatchType) {
                            LoadState.HAIR -> ProductType.HAIR
                            LoadState.NONE, LoadState.SKIN -> ProductType.SKIN
                        }
                    )
                )
            }

            is OnIngredientClick -> {
                // Only ingredients without a title resource open their details. A tap on one that
                // has a title resource does nothing.
                if (action.productIngredient.titleResId == null) {
                    sendEffect(OpenIngredientDetails(action.productIngredient.ingredientId, ProductId(productId)))
                }
            }

            is OnRecommendationClick -> {
                val productRecommendationUi = action.productRecommendationUi
                viewModelScope.launch {
                    setState { onProductSelected(productRecommendationUi) }
                }
            }

            is ParseNotFilledQuestionnaireDialogResult -> {
                val result = action.result
                viewModelScope.launch {
                    // result is nullable here: only an explicit true opens the questionnaire and
                    // sends OpenNextTarget, while false or null does nothing.
                    if (result == true) {
                        setState { onOpenQuestionnaireRequested() }
                        sendEffect(OpenNextTarget)
                    }
                }
            }

            is OnRecommendationActionClick -> {
                val actionProductId = action.productId
                viewModelScope.launch {
                    sendEffect(UpdateRecommendationAction(actionProductId))
                }
            }

            is OnSkinHelperRequest -> {
                val request = action.request
                viewModelScope.launch {
                    setState { onSkinHelperRequested(request) }
                }
            }

            OnClose -> {
                // Closing sends the dismiss-dialog effect directly, without launching a coroutine
                // and without changing state.
                sendEffect(OnDismissDialog)
            }
        }
    }



    // the skin-match tab: without a filled skin & hair profile the tab asks for it (its button opens
    // the not-filled dialog, which leads to the questionnaire: OpenNextTarget); with one, the product's skin match is
    // fetched, stored and its tags shown (a tag's tap opens its ingredient dialog).
    private suspend fun showSkinMatch(tab: SkinMatchTab) {
        // first() reads the profile's current value once and does not subscribe to later changes.
        val profile = peltaViaProfileInteractor.profile.first()
        val answers = listOf(profile.skinType, profile.sex, profile.age, profile.skinConcern, profile.skinGoal, profile.hairType)
        // The profile counts as not filled only when all six answers are empty and pregnancy is
        // null or empty. The tab then becomes the empty skin tab carrying LoadState.SKIN, which a
        // later refreshProductMatch turns into a fetchSkinMatch call.
        if (answers.all { it.isEmpty() } && profile.pregnancy.isNullOrEmpty()) {
            setState { copy(productMatchType = ProductMatchEmptyUi(TextResourceSource(R.string.product_tab_skin_match), LoadState.SKIN)) }
            return
        }
        // A failed refresh returns without changing state, so the current tab stays on screen.
        val match = productInteractor.refreshSkinMatch(ProductId(productId)).getOrNull() ?: return
        // Missing tags become an empty list. Each tag's rate goes through toMatchResult, and its
        // name and short description are copied as they are.
        val tags = match.tags.orEmpty().map { tag ->
            ingredient.match.ProductSkinMatchTagUi(tag.matchRateType.toMatchResult(), tag.name, tag.shortDescription)
        }
        setState {
            // The tab's skin and ingredient states carry over into the loaded result, alongside
            // the new tags.
            copy(productMatchType = ingredient.match.ProductMatchLoadedResultUi(tab.skinState, tab.ingredientState, tags.toPersistentList()))
        }
    }

    // the hair-match tab: the product's hair-lab match is fetched and stored, and the tab shows its
    // recommendation (with a hair type in the profile) and its ingredient groups, by name (a group's tap opens it).
    private suspend fun showRenraTor(tab: RenraTorTab) {
        // As with the skin match, a failed hair refresh leaves the current tab unchanged.
        val match = productInteractor.refreshRenraTor(ProductId(productId)).getOrNull() ?: return
        val lines = match.productMatch.recommendations.map { ingredient.match.MatchRecommendationUi(it.marker.toVerdict(), it.title) }
        // Groups are sorted by their name strings in lexicographic order, and the same sorted list
        // fills both list arguments of the group UI.
        val groups = match.groups.map { ingredient.match.ProductRenraTorIngredientGroupUi(it.group.groupName, it.group.description, it.group.matchRateTypeEntity.toVerdict()) }
            .sortedBy { it.name }.toPersistentList()
        setState {
            copy(productMatchType = ingredient.match.ProductMatchLoadedRecommendationsUi(
                tab.hairState,
                ingredient.match.ProductRenraTorRecommendationUi(match.productMatch.header, lines.toPersistentList()),
                ingredient.match.ProductRenraTorGroupUi(groups, groups, false),
            ))
        }
    }

    /**
     * Exhaustive over the four markers, so each marker has exactly one verdict and there is no
     * fallback branch.
     */
    private fun app.hair.match.RenraTorMarker.toVerdict(): ingredient.match.Verdict = when (this) {
        app.hair.match.RenraTorMarker.PERFECT -> ingredient.match.PerfectVerdict.PERFECT
        app.hair.match.RenraTorMarker.ADVICE -> ingredient.match.AdviceVerdict.ADVICE
        app.hair.match.RenraTorMarker.BAD -> ingredient.match.BadVerdict.BAD
        app.hair.match.RenraTorMarker.UNDEFINED -> ingredient.match.UndefinedVerdict.UNDEFINED
    }

    /** A hair-lab group's match rate as its verdict: a match is perfect, hit or miss advice, no match bad. */
    private fun app.match.MatchType.toVerdict(): ingredient.match.Verdict = when (this) {
        // Only these three named values get their own verdict. Every other value takes the else
        // branch, UNDEFINED.
        app.match.MatchType.ITS_MATCH -> ingredient.match.PerfectVerdict.PERFECT
        app.match.MatchType.HIT_OR_MISS -> ingredient.match.AdviceVerdict.ADVICE
        app.match.MatchType.NOT_A_MATCH -> ingredient.match.BadVerdict.BAD
        else -> ingredient.match.UndefinedVerdict.UNDEFINED
    }

    private companion object {
        /**
         * The single key shared by saveMatchType, applyMatchType and both init watchers. Its value
         * is always a LoadState or absent.
         */
        const val PRODUCT_MATCH_TYPE = "PRODUCT_MATCH_TYPE"
    }
}
