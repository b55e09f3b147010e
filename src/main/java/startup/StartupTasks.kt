/*
 * Groups the startup steps that ConnectionAwareTask runs against a shared SwitchingProvider owner:
 * a remote config fetch that logs its outcome, enqueueing of popular-product and mystery-product
 * fetch requests under fixed names, and reporting of config values and an enabled flag to
 * analytics. The three sync methods only forward to remote config. An instance holds no state
 * beyond the owner, so callers create a new one for each step.
 */
package startup

import com.cyridex.cosmetics.worker.cases.FetchMysteryProductWorker
import com.cyridex.cosmetics.worker.cases.FetchPopularProductsWorker
import logging.LogSink
import logging.calls.LogCalls
import logging.tags.LogTags
import remoteconfig.withProdSuffix
import workrequest.WorkRequests
import z7.b0_2
import z7.e
import z7.f
import z7.a

class StartupTasks(private val owner: SwitchingProvider) {

    suspend fun syncStartupConfigA() = owner.remoteConfig.syncStartupConfigA()
    suspend fun syncStartupConfigB() = owner.remoteConfig.syncStartupConfigB()
    suspend fun syncStartupConfigC() = owner.remoteConfig.syncStartupConfigC()

    suspend fun fetchPopularProducts() {
        // User state is handled before either request is enqueued.
        owner.skinSyncCoordinator.handleUserState()
        // Periodic refresh of popular products
        owner.workerHolder.wrapperHolder.wrapper.U(
            "FetchPopularProductsWorker",
            b0_2()
                .e(WorkRequests.networkConstraints())
                .f(WorkRequests.delegatingData(FetchPopularProductsWorker::class))
                .a()
        )
        // The backend's mystery product for the home card and its game (worker 66), checked in the same way
        owner.workerHolder.wrapperHolder.wrapper.U(
            "FetchMysteryProductWorker",
            b0_2().e(WorkRequests.networkConstraints()).f(WorkRequests.delegatingData(FetchMysteryProductWorker::class)).a()
        )
    }

    /**
     * A failed fetch is only logged. The method returns true either way, so its result cannot tell
     * success from failure.
     */
    suspend fun checkRemoteConfig(): Boolean {
        val result = owner.remoteConfig.fetch()

        result.onSuccess {
            LogTags.tag(LogSink.Default, "REMOTE_CONFIG")
            LogCalls.info()
        }
        result.onFailure {
            LogTags.tag(LogSink.Default, "REMOTE_CONFIG")
            LogCalls.error()
        }

        // Return true to allow startup flow to continue without failing
        return true
    }

    suspend fun trackStartupEvents() {
        // The prod-suffixed and_scan_limit long is narrowed with toInt, so values outside the Int
        // range wrap around.
        owner.analyticsRepository.trackCount(
            bannerMinVisitForExit = owner.remoteConfig.bannerConfig.firebaseRemoteConfig.getLong("and_scan_limit".withProdSuffix()).toInt()
        )

        owner.analyticsRepository.trackControlGroup(
            controlGroup = owner.remoteConfig.experimentConfig.firebaseRemoteConfig.getString("and_control_group".withProdSuffix())
        )

        // The flag comes from the nested preference store, not from remote config.
        owner.analyticsRepository.trackEnabled(firstEnabled = owner.nestedPreferenceStore.isEnabled())
    }
}
