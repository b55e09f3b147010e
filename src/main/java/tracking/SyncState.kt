package tracking

/** The history sync's pending request state (ProductHistorySync.pendingRequests). */
interface SyncState

/** No history sync is pending. */
data object IdleSyncState : SyncState

/** An analytics event name the history sync sends once (domain.AnalyticsRepository.logEvent(event)). */
typealias TrackedEvent = String
