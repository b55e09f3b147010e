package app.ingredient.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorite.ProductWithFavoriteEntity
import app.history.sync.ProductHistorySync
import app.tasks2.ProductSyncRepository
import history.HistoryItemType
import history.HistoryItemUi
import history.HistorySegment
import history.Loaded
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.product.status.ProductUpdateStatus
import product.ui.FlickerColors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import product.ui.AnalyzingProductUi
import product.ui.LoadedProductDetailsUi
import product.ui.ProductImageUi
import product3.ProductId
import productHistory.CameraPermissionDenied
import productHistory.HistoryEffect
import productHistory.OpenProductDetails
import productHistory.OpenScanner
import productHistory.ProductFlickerAnimation
import productHistory.ProductItemClick
import productHistory.RequestPermissionEffect
import productHistory.ScanFirstProduct
import productHistory.ScanResultReceived
import productHistory.ScrolledToStart
import productHistory.SelectHistorySegment
import productHistory.ShowProductAnalyzingDialog
import productHistory.ShowSwipeToRemoveSnackBar
import productHistory.State
import productHistory.ToggleCameraDialog
import productHistory.UndoSwipeToRemove
import productentity.ProductStatus
import permission.PermissionChecker

/**
 * The History tab's view model (HistoryTabScreen's state()/effects()/pushAction): the selected segment's
 * products (HISTORY: the scanned products of product_history_recent; RECENT, the second segment: the favourites),
 * newest first, as [State.historyItemType]; a swipe removes a history row at once from the list and shows the
 * undo snackbar, and the row is deleted (ProductHistorySync.deleteHistoryEntry) only when the undo has lapsed
 * ([UNDO_MILLIS]) or the next swipe comes; undo puts the row back where it was.
 */
class ProductViewModel(
    private val repository: ProductSyncRepository,
    val historySync: ProductHistorySync,
    val permissionChecker: PermissionChecker,
) : ViewModel() {

    /** A removed row and the index it had, kept while its undo is offered. */
    data class RemovedItem(val index: Int, val item: HistoryItemUi)

    private val stateFlow = MutableStateFlow(
        State(
            isNeedToShowShimmerAnimationOnFavoriteButton = false,
            selectedHistorySegment = HistorySegment.HISTORY,
            historyItemType = HistoryItemType.Loading,
            scrollToTop = false,
            isShowSwipeToRemoveSnackBar = false,
        )
    )
    private val effectChannel = Channel<HistoryEffect>(Channel.BUFFERED)
    private var removed: RemovedItem? = null

    /** The pending delete of the removed row: it runs when the undo has lapsed. */
    var job: Job? = null

    /** What the user's submitted products got since the tab last showed them; nothing in this build sets it yet. */
    val statusFlow = MutableStateFlow<ProductUpdateStatus>(ProductUpdateStatus.Unknown)

    /** The context the segment follower (LoadSegmentLambda) runs in: the view model's own. */
    val segment: CoroutineContext = EmptyCoroutineContext

    init {
        viewModelScope.launch { loadItems() }
        viewModelScope.launch(segment) { followSegment() }
    }

    /** The selected segment's rows, again whenever the segment or the stored rows change (LoadItemsLambda). */
    internal suspend fun loadItems() {
        stateFlow.map { it.selectedHistorySegment }.distinctUntilChanged().collectLatest { segment ->
            stateFlow.update { it.copy(historyItemType = HistoryItemType.Loading) }
            val rows = if (segment == HistorySegment.HISTORY) {
                repository.historyProductsFlow()
            } else {
                repository.favoriteHistoryProductsFlow()
            }
            rows.catch { stateFlow.update { it.copy(historyItemType = HistoryItemType.Error) } }
                .collect { list -> stateFlow.update { it.copy(historyItemType = toItemType(list, segment)) } }
        }
    }

    /** Another segment picked shows its list from the top (LoadSegmentLambda). */
    internal suspend fun followSegment() {
        stateFlow.map { it.selectedHistorySegment }.distinctUntilChanged().drop(1)
            .collect { stateFlow.update { it.copy(scrollToTop = true) } }
    }

    fun status(): ProductUpdateStatus = statusFlow.value

    /** Flickers the rows of [ids] in [colors] until their animation ends (ProductFlickerAnimation). */
    fun emit(ids: List<ProductId>, colors: FlickerColors) {
        val loaded = stateFlow.value.historyItemType as? Loaded ?: return
        val items = loaded.items.filterIsInstance<HistoryItemUi>()
            .map { if (it.productId in ids) it.copy(flickerAnimation = colors) else it }
        stateFlow.update { it.copy(historyItemType = itemType(items)) }
    }

    fun state(): StateFlow<State> = stateFlow.asStateFlow()

    fun effects(): Flow<HistoryEffect> = effectChannel.receiveAsFlow()

    fun currentState(): State = stateFlow.value

    fun update(reducer: (State) -> State) = stateFlow.update(reducer)

    /** The removed row whose undo is still offered, or null. */
    fun current(): RemovedItem? = removed

    fun emit(effect: HistoryEffect) {
        effectChannel.trySend(effect)
    }

    fun pushAction(action: Any?) {
        when (action) {
            is SelectHistorySegment -> stateFlow.update { it.copy(selectedHistorySegment = action.historySegmentUi) }
            // A product still being analysed (in the lab) has no details to open: the analysing sheet shows.
            is ProductItemClick -> emit(if (action.productInLab) ShowProductAnalyzingDialog else OpenProductDetails(action.productId))
            is ShowSwipeToRemoveSnackBar -> removeItem(action.item)
            UndoSwipeToRemove -> undoRemove()
            ScanFirstProduct -> emit(OpenScanner)
            // The permission dialog while the count (the first, as the camera step counts it) allows one more ask, else
            // the settings dialog.
            CameraPermissionDenied -> viewModelScope.launch {
                emit(if (permissionChecker.checkPermissionOne()) ToggleCameraDialog else RequestPermissionEffect)
            }
            ScrolledToStart -> stateFlow.update { it.copy(scrollToTop = false) }
            // A product scanned from the tab shows at the top of the history.
            is ScanResultReceived -> if (action.product != null) {
                stateFlow.update { it.copy(selectedHistorySegment = HistorySegment.HISTORY, scrollToTop = true) }
            }
            is ProductFlickerAnimation -> if (action.isEnded) clearFlicker(action.productId)
            else -> Unit
        }
    }

    private fun removeItem(item: HistoryItemUi) {
        val loaded = stateFlow.value.historyItemType as? Loaded ?: return
        @Suppress("UNCHECKED_CAST")
        val items = (loaded.items as List<HistoryItemUi>).toMutableList()
        val index = items.indexOfFirst { it.itemId == item.itemId }
        if (index < 0) return
        // A row whose undo is still offered is deleted now: only the last removal can be undone.
        job?.cancel()
        removed?.let { previous -> viewModelScope.launch { historySync.deleteHistoryEntry(previous.item.productId.value) } }
        items.removeAt(index)
        removed = RemovedItem(index, item)
        stateFlow.update { it.copy(historyItemType = itemType(items), isShowSwipeToRemoveSnackBar = true) }
        job = viewModelScope.launch {
            delay(UNDO_MILLIS)
            historySync.deleteHistoryEntry(item.productId.value)
            removed = null
            stateFlow.update { it.copy(isShowSwipeToRemoveSnackBar = false) }
            job = null
        }
    }

    /** A row whose undo is still offered when the view model goes is deleted, as its lapse would have. */
    override fun onCleared() {
        removed?.let { pending ->
            CoroutineScope(EmptyCoroutineContext).launch { historySync.deleteHistoryEntry(pending.item.productId.value) }
        }
        super.onCleared()
    }

    /** Undo: the removed row goes back where it was and is not deleted. */
    private fun undoRemove() {
        val item = removed ?: return
        job?.cancel()
        job = null
        removed = null
        val items = ((stateFlow.value.historyItemType as? Loaded)?.items?.filterIsInstance<HistoryItemUi>() ?: emptyList())
            .toMutableList()
        items.add(item.index.coerceAtMost(items.size), item.item)
        stateFlow.update { it.copy(historyItemType = itemType(items), isShowSwipeToRemoveSnackBar = false) }
    }

    private fun clearFlicker(productId: String?) {
        val loaded = stateFlow.value.historyItemType as? Loaded ?: return
        val items = loaded.items.filterIsInstance<HistoryItemUi>()
            .map { if (it.productId.value == productId) it.copy(flickerAnimation = null) else it }
        stateFlow.update { it.copy(historyItemType = itemType(items)) }
    }

    /** The rows of [segment], less the one whose removal is pending. */
    private fun toItemType(rows: List<ProductWithFavoriteEntity>, segment: HistorySegment): HistoryItemType {
        val pending = removed?.item?.itemId
        return itemType(rows.filter { it.product.productId != pending }.map { it.toHistoryItem(segment) })
    }

    private fun itemType(items: List<HistoryItemUi>): HistoryItemType =
        if (items.isEmpty()) HistoryItemType.Empty else Loaded(items.toPersistentList())

    private fun ProductWithFavoriteEntity.toHistoryItem(segment: HistorySegment): HistoryItemUi {
        val inLab = product.status == ProductStatus.CREATING || product.status == ProductStatus.ON_REQUEST
        val image = ProductImageUi(product.imageUrl, product.thumbnailUrl)
        return HistoryItemUi(
            itemId = product.productId,
            productId = ProductId(product.productId),
            productItem = if (inLab) {
                AnalyzingProductUi(product.brandName, product.name, imageOfProduct = image)
            } else {
                LoadedProductDetailsUi(product.brandName, product.name, image, null, null)
            },
            productInLab = inLab,
            isFavorite = favorite != null,
            segment = segment,
            flickerAnimation = null,
        )
    }

    companion object {
        /** How long a removed row's undo is offered (the snackbar's short duration). */
        const val UNDO_MILLIS = 4_000L
    }
}
