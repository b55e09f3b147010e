package app.remote

/**
 * The history repository's remote source (app.tasks2.ItemSyncRepository): the backend calls of app.network3.NetworkApi,
 * whose getProductHistory(page, search) is GET mobile/v0.2/history/products.
 */
typealias AppRemoteDataSource = app.network3.NetworkApi
