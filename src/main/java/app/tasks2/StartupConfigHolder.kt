/*
 * Holds the context, IO dispatcher, startup preference source and remote config sources used at
 * startup. Loading the startup config only asks remoteConfigStartupPoint to fetch and activate;
 * StartupConfigSync reads startupLocalDataSource from this holder.
 */
package app.tasks2

import android.content.Context
import app.adapter.Adapter
import app.config.RemoteConfigFetcher
import app.coroutines.IoDispatcher
import app.remoteconfig.RemoteConfigProvider
import app.remoteconfig.RemoteConfigSource
import app.remoteconfig.RemoteConfigWrapper

class StartupConfigHolder(
    val context: Context,
    val ioDispatcher: IoDispatcher,
    val startupLocalDataSource: Adapter,
    val remoteConfigStartupPoint: RemoteConfigFetcher,
    val onboardingRemoteConfigSource: RemoteConfigWrapper,
    val bannerRemoteConfigSource: RemoteConfigProvider,
    val userRemoteConfigSource: RemoteConfigSource,
) {
    suspend fun loadStartupConfig() = remoteConfigStartupPoint.fetchAndActivateConfig()
}
