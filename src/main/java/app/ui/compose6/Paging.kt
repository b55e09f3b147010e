package app.ui.compose6

/** androidx.paging's classes under the names the app's paging sources use. */
typealias PagingSource<Key, Value> = androidx.paging.PagingSource<Key, Value>
typealias PagingState<Key, Value> = androidx.paging.PagingState<Key, Value>
typealias LoadParams<Key> = androidx.paging.PagingSource.LoadParams<Key>
typealias LoadResult<Key, Value> = androidx.paging.PagingSource.LoadResult<Key, Value>
typealias LoadType = androidx.paging.LoadType
