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
