package pagingconfig

/** Paging's page configuration (page size, prefetch distance) under the name the my-reviews view model uses. */
typealias PageConfig = androidx.paging.PagingConfig
