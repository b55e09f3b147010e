package product3

/** Where a product's data came from: see [LocalStatus], [RemoteStatus], [DefaultStatus]; this one, the cache. */
data object CacheStatus
