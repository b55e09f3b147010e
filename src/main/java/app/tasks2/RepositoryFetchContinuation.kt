/*
 * Suspending extensions on SkinCareRepository that run transactions on the local network monitor
 * and convert remote or local results into display models.
 */
package app.tasks2

import app.codec2.AppUtils
import app.data.NetworkMonitor
import app.effects.StateUpdater
import app.shared.AppHelpers
import h7.t_2

suspend fun SkinCareRepository.syncNetworkMonitor() {
    // The cast throws ClassCastException if the local source holds another monitor type.
    val networkMonitor = localDataSource.networkMonitor as NetworkMonitor
    AppUtils.performTransaction(
        (networkMonitor.source as t_2),
        StateUpdater(networkMonitor, 13),
    )
}

suspend fun SkinCareRepository.runTransactionForNetwork() {
    AppHelpers.runInTransaction((localDataSource.networkMonitor as NetworkMonitor))
}

/**
 * Result.map converts only a success value; a failure passes through unchanged.
 */
suspend fun SkinCareRepository.fetchRemoteUser(): Result<Any?> =
    remoteDataSource.queryAsync().map { it.toDisplayItem() }

/**
 * When the local source returns null, the safe call yields null without conversion.
 */
suspend fun SkinCareRepository.loadLatestReview(): Any? = localDataSource.fetchLatestReview()?.toUiModel()

suspend fun SkinCareRepository.loadCachedReview(): Any? = localDataSource.fetchCachedReview()?.toUiModel()
