package app.tasks2

import cache.CacheSet

// Clears the three caches held by the remote data source.
suspend fun ItemRepository.prefetchCoroutineFirst() {
    // Each cast throws ClassCastException if caches is not a CacheSet or a member has another
    // type.
    val caches = remoteDataSource.caches as CacheSet
    l50.u1_2.s(caches.first as g80.c_2)
    l50.u1_2.s(caches.second as g80.c_2)
    l50.u1_2.s(caches.third as g80.c_2)
}

suspend fun ItemRepository.prefetchCoroutineSecond() =
    remoteDataSource.prefetch()

suspend fun ItemRepository.prefetchCoroutineThird() =
    remoteDataSource.refresh()
