package app.history.sync

import app.tasks2.ItemSyncRepository
import app.tasks2.LocalDataRepository
import app.delegate2.l_2
import domain.AnalyticsRepository
import domain.ProductRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.history.request.HistoryRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import me0.a_2
import app.item2.h0_2
import product3.DefaultStatus
import product3.ProductId
import product3.RejectedRequests
import product3.RequestTypeReject
import product3.RequestTypeScored
import product3.SafetyScore
import product3.ScoredProduct
import product3.ScoredRequest
import tracking.IdleSyncState
import tracking.SyncState
import tracking.TrackedEvent

/**
 * Keeps the product history in sync with the product repository and reports
 * tracked events to analytics.
 */
class ProductHistorySync(
    private val historyRepository: ItemSyncRepository,
    private val productRepository: ProductRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val historyProductRequestRepository: LocalDataRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Events already sent to analytics; trackProductSelection uses it to send each event once.
     */
    val selectedProducts = MutableStateFlow<Set<TrackedEvent>>(emptySet())
    val pendingRequests = MutableStateFlow<SyncState>(IdleSyncState)

    /**
     * Takes the [RequestType.PRODUCT_SCORED] entries from [map], saves their
     * product IDs to [historyRepository] and returns them as [ScoredProduct]s.
     * Returns empty if there are no such entries.
     */
    suspend fun syncScoredProducts(map: Map<RequestType, List<HistoryEntry>>): List<ScoredProduct> {
        val type = RequestType.PRODUCT_SCORED
        // saveAll is reached only when there is at least one ScoredEntry.
        if (!map.keys.contains(type)) {
            return emptyList()
        }
        val scoredProducts = map[type]
            .orEmpty()
            .filterIsInstance<ScoredEntry>()
        if (scoredProducts.isEmpty()) {
            return emptyList()
        }
        val productIds = scoredProducts.map { entry -> ProductId(entry.product.productId) }
        historyRepository.saveAll(productIds)
        return scoredProducts.map { entry ->
            ScoredProduct(
                entry.product.productId,
                entry.product,
            )
        }
    }

    /**
     * Takes the [RequestType.REQUEST_REJECT] entries from [map], saves their
     * product IDs to [historyRepository] and returns them as [RejectedRequests].
     */
    suspend fun rejectRequests(map: Map<RequestType, List<HistoryEntry>>): RejectedRequests {
        val rejectedItems = map[RequestType.REQUEST_REJECT]
            .orEmpty()
            .filterIsInstance<RejectEntry>()
        val productIds = rejectedItems.map { ProductId(it.productId) }
        // Unlike the other sync methods, saveAll runs here even when there are no reject entries.
        historyRepository.saveAll(productIds)
        return RejectedRequests(productIds)
    }

    /**
     * Takes the [RequestType.REQUEST_SCORED] entries from [map], saves their
     * product IDs to [historyRepository] and returns them as [ScoredRequest]s.
     * Returns empty if there are no such entries.
     */
    suspend fun scoreRequests(map: Map<RequestType, List<HistoryEntry>>): List<ScoredRequest> {
        val type = RequestType.REQUEST_SCORED
        if (!map.keys.contains(type)) {
            return emptyList()
        }
        val scoredRequests = map[type]
            .orEmpty()
            .filterIsInstance<ScoreEntry>()
        if (scoredRequests.isEmpty()) {
            return emptyList()
        }
        val productIds = scoredRequests.map { ProductId(it.productId) }
        historyRepository.saveAll(productIds)
        return scoredRequests.map { ScoredRequest(it.productId, it.product) }
    }

    /**
     * Logs under the HISTORY tag for [type] and its number of entries in [map].
     */
    fun logHistory(
        type: RequestType,
        map: LinkedHashMap<RequestType, List<HistoryEntry>>,
    ) {
        h0_2.N(a_2.a, "HISTORY")
        val typeName = type.name
        val count = map[type]?.size ?: 0
        l_2.o()
    }

    /**
     * Reads the history from [historyRepository], compares it with the current
     * products and returns an entry for every history item that differs from its
     * current product, depending on both statuses. Returns [NoHistoryEntry] when
     * nothing can be compared.
     */
    suspend fun computeHistoryDiff(): List<HistoryEntry> {
        // The return inside getOrElse leaves computeHistoryDiff itself, so a failed read yields
        // NoHistoryEntry instead of an exception.
        val history = historyRepository.getHistory().getOrElse { return listOf(NoHistoryEntry) }
        if (history.isEmpty()) {
            return listOf(NoHistoryEntry)
        }
        val productIds = history.map { ProductId(it.productId) }
        val products = productRepository.fetchProfile(productIds)
        if (products.isEmpty()) {
            return listOf(NoHistoryEntry)
        }
        // The set difference drops every history item equal to a fetched product, so only items
        // with some difference go on to be classified.
        val changedItems = history.toSet() - products.toSet()
        if (changedItems.isEmpty()) {
            return listOf(NoHistoryEntry)
        }
        // Items with no matching product or a null status are dropped, so this can return an empty
        // list rather than NoHistoryEntry.
        return changedItems.mapNotNull { item ->
            val product = products.firstOrNull { it.productId == item.productId }
                ?: return@mapNotNull null
            val status = item.status ?: return@mapNotNull null
            // Only a history item with a non-intermittent SafetyScore is compared further; any
            // other status counts as unchanged, whatever the current status is.
            if (status !is SafetyScore || status.isIntermittent) {
                UnchangedEntry(item)
            } else {
                // A null current status drops the item; a DefaultStatus or an intermittent score
                // becomes a ScoredEntry.
                when (val currentStatus = product.status) {
                    null -> null
                    DefaultStatus -> ScoredEntry(item)
                    is SafetyScore -> if (currentStatus.isIntermittent) ScoredEntry(item) else UnchangedEntry(item)
                }
            }
        }
    }

    /**
     * Loads the stored product requests, keeps those whose product is still known
     * to [productRepository] and maps each to a history entry by its request type
     * and the status of its product.
     */
    suspend fun mergeHistoryItems(): List<HistoryEntry> {
        val requests = productRepository.getRequests().getOrElse { return listOf(NoHistoryEntry) }
        val products = productRepository.fetchProfile(requests.map { ProductId(it.productId) })
        if (products.isEmpty()) {
            return listOf(NoHistoryEntry)
        }
        // Requests whose product was not returned by fetchProfile are left out of the result.
        val priorProductIds = products.map { ProductId(it.productId) }
        return requests
            .filter { ProductId(it.productId) in priorProductIds }
            .mapNotNull { request ->
                val productId = request.productId
                // Request types other than scored and reject produce no entry.
                when (request.type) {
                    RequestTypeScored -> {
                        val product = request.product ?: return@mapNotNull null
                        when (val status = product.status) {
                            null -> null
                            is SafetyScore -> {
                                // A non-intermittent score becomes a ScoreEntry; an intermittent
                                // score or a DefaultStatus becomes a RequestEntry.
                                if (!status.isIntermittent) ScoreEntry(productId, product)
                                else RequestEntry(productId, product)
                            }
                            DefaultStatus -> RequestEntry(productId, product)
                        }
                    }
                    RequestTypeReject -> RejectEntry(productId)
                    else -> null
                }
            }
    }

    /** Saves the product ID to the history if its product is eligible and not yet in the history. */
    suspend fun processProductId(productId: String?) {
        if (productId == null) {
            return
        }
        val product = productRepository.getProduct(productId) ?: return
        // Products already in the history or not eligible are never saved again.
        if (product.isInHistory || !product.eligibility.isEligible()) {
            return
        }
        historyRepository.saveAll(listOf(ProductId(productId)))
    }

    /**
     * Stores the entries' requests and products, then replaces the request IDs
     * that the product repository already knows by their product IDs.
     */
    suspend fun saveProductRequests(entries: ArrayList<ProductEntry>) {
        if (entries.isEmpty()) {
            return
        }
        // requestIds and productIds follow the order of entries, so index i of each refers to the
        // same entry.
        val requestIds = entries.map { ProductId(it.requestId) }
        val products = entries.mapNotNull { it.product }
        val productIds = entries.map { ProductId(it.product.productId) }
        historyProductRequestRepository.saveAll(products, productIds, requestIds)
        val existingIds = productRepository.findExistingIds(requestIds)
        if (existingIds.isEmpty()) {
            return
        }
        // The filter keeps the order of entries, so the two lists passed below stay paired by
        // index.
        val existingEntries = entries.filter { existingIds.contains(ProductId(it.requestId)) }
        productRepository.replaceRequestIds(
            existingEntries.map { ProductId(it.product.productId) },
            existingEntries.map { ProductId(it.requestId) },
        )
    }

    /**
     * Removes the product ID from the history; a null ID does nothing.
     */
    suspend fun deleteHistoryEntry(productId: String?) {
        if (productId == null) {
            return
        }
        historyRepository.deleteAll(listOf(ProductId(productId)))
    }

    /**
     * Sends [event] to analytics once; events already sent are skipped.
     */
    suspend fun trackProductSelection(event: TrackedEvent) {
        // A new set is emitted, so the state flow sees a value unequal to the previous one and
        // publishes it.
        val trackedEvents = selectedProducts.value.toMutableSet()
        if (trackedEvents.contains(event)) {
            return
        }
        trackedEvents.add(event)
        // The event is marked as tracked before logging, so it is never sent again even if
        // logEvent fails.
        selectedProducts.emit(trackedEvents)
        analyticsRepository.logEvent(event)
    }

    /**
     * The state flow keeps only the latest value, and setting a value equal to the current one
     * emits nothing.
     */
    fun enqueueRequest(state: SyncState) {
        pendingRequests.value = state
    }

    /** The history lists the home screen asked to refresh (app.history.request: the rejected requests', the scored products'). */
    val requestedLists = MutableStateFlow<Set<HistoryRequest>>(emptySet())

    /** Queues a refresh of one history list; a list already queued stays queued once. */
    fun enqueueRequest(request: HistoryRequest) {
        requestedLists.update { it + request }
    }

    /** Queues a refresh of each of the lists in one update. */
    fun enqueueRequests(products: List<HistoryRequest>) {
        requestedLists.update { it + products }
    }
}
