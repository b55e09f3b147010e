/*
 * Turns a scanned barcode into screen state for the scan flow. The model starts with a loading
 * item and an analyzing-dialog transition. On creation it connects the recognizer's scanStateFlow
 * to a ScanTask bound to this model. recognize loads the product and passes its id to history
 * sync. It then picks a UI item, an analytics event and a transition from the load status, and
 * publishes all three in one ProductStateUpdate. A null result resets the scan and sends
 * navigation back to the barcode scanner instead.
 */
package app.belnolin.merge

import app.analytics.AnalyticsRepository
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ProductNegative
import app.analytics.event.ProductPending
import app.analytics.event.ProductPositive
import app.analytics.event.ProductScanned
import app.barcode3.BarcodeScanViewModel
import app.base.BarcodeRecognitionState
import app.base.NavigationEvent
import app.base.OnProductClick
import app.base.ResetAction
import app.base.ScanAction
import app.data.SkinRepository
import app.destination.BarcodeScannerDestination
import app.domain.AnalyzedDetails
import app.domain.EmptyDetails
import app.domain.StatusPartial
import app.domain.StatusRecognized
import app.domain.StatusUnsupported
import app.flows.ScanStateFlow
import app.history.sync.ProductHistorySync
import app.productdetails.ToProductAnalyzingDialogType
import app.productdetails.ToProductDetails
import app.productdetails.WithoutTransitionType
import app.reducers.ProductStateUpdate
import app.tasks.ScanTask
import app.tracking.ResetScanTask
import transition.TransitionType
import app.ui.item.ProductItemUi
import app.ui.mapper.RatingMapper
import product.ui.AnalyzingProductUi
import app.ui.model.EmptyRatingUi
import app.ui.model.FoundProductUi
import product.ui.LoadingState
import app.ui.model.PendingProductUi
import product3.ProductImage
import app.ui.model.ProductUiModel
import app.viewmodel.ScreenModelProvider
import fd0.c0_2
import fd0.e2_2
import app.coroutines.x0_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R

class ScanViewModel(
    private val recognitionInteractor: BarcodeScanViewModel,
    private val historyInteractor: ProductHistorySync,
    private val analyticsRepository: AnalyticsRepository,
    private val rateAppRepository: SkinRepository,
    private val defaultDispatcher: c0_2,
) : ScreenModelProvider<BarcodeRecognitionState, Any, Any>(
    initialState = BarcodeRecognitionState(
        productItem = LoadingState(R.string.recognition_search_loading_text_1),
        productId = null,
        transitionType = ToProductAnalyzingDialogType,
    )
) {

    /**
     * Starts null; it is public and mutable, so code outside this class, such as ScanPollJob, can
     * read or replace it.
     */
    var recognizeJob: e2_2? = null

    init {
        na0.h0_2.N(me0.a_2.a, SCREEN_NAME)

        b0.l_2.o()
        // The ScanTask holds this model, so results from scanStateFlow can reach it from
        // construction on, before any action is pushed.
        fb0.h_2.V(
            x0_2(ScanStateFlow(recognitionInteractor.scanStateFlow, 6), ScanTask(this, null, 25), 0),
            om.c_2.e0(this)
        )
    }

    override fun pushAction(action: Any) {
        // Any action that is not a ScanAction fails the cast. ResetAction launches a
        // ResetScanTask, and OnProductClick launches a ScanTask carrying the click's
        // transitionType, both through a20.a_2.I.
        when (val scanAction = action as ScanAction) {
            ResetAction -> {
                a20.a_2.I(om.c_2.e0(this), null, null, ResetScanTask(this, null, 22), 3)
            }

            is OnProductClick -> {
                a20.a_2.I(om.c_2.e0(this), null, null, ScanTask(scanAction.transitionType, this, null, 26), 3)
            }
        }
    }

    override fun onResume() {
        // Repeats the SCREEN_NAME call from init, so it happens on every resume as well as at
        // creation.
        na0.h0_2.N(me0.a_2.a, SCREEN_NAME)
        b0.l_2.o()
    }

    suspend fun recognize(barcode: String, source: String) {
        val productLoadResult = recognitionInteractor.getBarcodeProduct(barcode)

        // History gets the product id before the status is checked, and it gets null when no
        // result was found.
        historyInteractor.processProductId(productLoadResult?.productId)

        productLoadResult?.let { loadResult ->
            when (loadResult.status) {
                StatusRecognized -> {
                    val item: ProductItemUi
                    if (loadResult.isPending) {
                        analyticsRepository.trackEvent(ProductPending, source)
                        item = PendingProductUi()
                    } else {
                        val details = loadResult.details
                        // Null details give a null rating, and null !is EmptyRatingUi is true. So
                        // a product with no details still becomes a FoundProductUi, with a null
                        // rating and ProductScanned tracked.
                        val rating = details?.let { RatingMapper.toUi(it, false) }
                        if (rating !is EmptyRatingUi) {
                            // The event stays ProductScanned unless the details are a non-empty
                            // AnalyzedDetails; then isPositive picks ProductPositive or
                            // ProductNegative.
                            var event: AnalyticsEvent = ProductScanned
                            if (details != EmptyDetails && details is AnalyzedDetails) {
                                event = if (details.isPositive) ProductPositive else ProductNegative
                            }
                            analyticsRepository.trackEvent(event, source)
                            item = FoundProductUi(
                                loadResult.brandName,
                                loadResult.productName,
                                loadResult.image.let {
                                    ProductImage(it.imageUrl, it.thumbnailUrl)
                                },
                                rating,
                                null
                            )
                        } else {
                            // An EmptyRatingUi rating shows the analyzing item rather than a found
                            // product.
                            analyticsRepository.trackEvent(ProductScanned, source)
                            item = AnalyzingProductUi(
                                brandName = loadResult.brandName,
                                productName = loadResult.productName,
                                imageUrl = loadResult.image.let {
                                    ProductImage(it.imageUrl, it.thumbnailUrl)
                                }
                            )
                        }
                    }

                    // The transition follows the same checks as the item. A pending product opens
                    // the analyzing dialog. A non-empty rating leads to ToProductDetails with the
                    // product id. An EmptyRatingUi rating gives WithoutTransitionType. The match
                    // with the item holds only while RatingMapper.toUi returns the same kind of
                    // result for the same details.
                    val transition: TransitionType = when (loadResult.status) {
                        StatusRecognized -> if (!loadResult.isPending) {
                            if (loadResult.details?.let { RatingMapper.toUi(it, false) } !is EmptyRatingUi) {
                                ToProductDetails(loadResult.productId)
                            } else {
                                WithoutTransitionType
                            }
                        } else {
                            ToProductAnalyzingDialogType
                        }

                        StatusUnsupported, StatusPartial -> WithoutTransitionType
                    }
                    updateState(ProductStateUpdate(item, loadResult.productId, transition))
                }

                StatusPartial -> {
                    // A partial product always shows the analyzing item with no transition,
                    // tracked as ProductScanned.
                    analyticsRepository.trackEvent(ProductScanned, source)

                    updateState(
                        ProductStateUpdate(
                            AnalyzingProductUi(
                                brandName = loadResult.brandName,
                                productName = loadResult.productName,
                                imageUrl = loadResult.image.let {
                                    ProductImage(it.imageUrl, it.thumbnailUrl)
                                }
                            ),
                            loadResult.productId,
                            WithoutTransitionType,
                        )
                    )
                }

                StatusUnsupported -> {
                    // An unsupported product tracks no analytics event and shows the notFound
                    // item.
                    updateState(ProductStateUpdate(ProductUiModel.notFound, loadResult.productId, WithoutTransitionType))
                }
            }
        } ?: run {
            // With no result there is no state update: the scan is reset and the model navigates
            // back to BarcodeScannerDestination.
            na0.h0_2.N(me0.a_2.a, "BARCODE")
            b0.l_2.o()
            recognitionInteractor.resetScan()

            sendEvent(NavigationEvent(BarcodeScannerDestination))
        }
    }
}

/**
 * Used both at creation and in onResume.
 */
private const val SCREEN_NAME = "SCAN"
