package product3

import app.history.sync.HistoryProduct

/** The request kinds the history sync tells apart (product-request rows' [RequestType]). */
val RequestTypeScored: RequestType = RequestType.REQUEST_SCORED

val RequestTypeReject: RequestType = RequestType.REQUEST_REJECT

/** The product requests the history sync found rejected, in the order given. */
data class RejectedRequests(val ids: List<ProductId>)

/** A history product that got its final score. */
data class ScoredProduct(val productId: String, val product: HistoryProduct)

/** A product request whose product got its final score. */
data class ScoredRequest(val productId: String, val product: HistoryProduct)
