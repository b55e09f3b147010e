package app.ui.compose6

/** The paging library's source of pages (the brand and category lists page through it). */
typealias PagingSource<Key, Value> = androidx.paging.PagingSource<Key, Value>

typealias LoadParams<Key> = androidx.paging.PagingSource.LoadParams<Key>

typealias LoadResult<Key, Value> = androidx.paging.PagingSource.LoadResult<Key, Value>

typealias PagingState<Key, Value> = androidx.paging.PagingState<Key, Value>

/** Which end of the list a load is for: REFRESH, PREPEND or APPEND. */
typealias LoadType = androidx.paging.LoadType

/** A page event's load type (REFRESH, PREPEND, APPEND). */
typealias LoadKind = androidx.paging.LoadType

/**
 * One of the user's own reviews as a "my reviews" page brings it (review with its product and brand); the my-reviews
 * remote mediator stores these rows.
 */
typealias ReviewMessage = app.review4.GetAllProductUserReviewsResponse
