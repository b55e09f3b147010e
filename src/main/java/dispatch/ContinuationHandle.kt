package dispatch

/** A launched coroutine's Job under the name the my-reviews view model keeps its swipe-removal job by. */
typealias ContinuationHandle = kotlinx.coroutines.Job
