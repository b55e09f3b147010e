/*
 * Runs the app's start with App Startup's initializers against a BackendServer. It checks that
 * every banner archive named in the server's Remote Config ends up unzipped as
 * filesDir/banner/<id>/index.html, and that the profile's "Get Premium" banner loads its page into
 * a WebView. The shadowed network is set to validated Wi-Fi with internet before startup. The
 * startup provider is created by hand and MainActivity is launched. Then idleUntil pumps the main
 * looper in 100 ms steps until each stage's condition holds.
 */
package com.cyridex.cosmetics.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * The banner download from the app's start, as RunApp starts it: the start's Remote Config fetch gets the backend stand-in's
 * config, a DownloadFbBannerWorker runs for each banner archive it names and unzips it into the banner folder, and
 * the profile's "Get Premium" banner shows the downloaded page.
 */
@RunWith(AppLoaderRunner::class)
class BannerWorkerTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Started when the test instance is built, so the base URL property is set before the app
     * start reads its config.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Fails the test if done() is still false after 30 seconds.
     */
    private fun idleUntil(done: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    @Test
    fun theStartDownloadsEachConfiguredBannerAndTheBannerScreenShowsIt() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Any check of the active network's capabilities now sees internet access, validation and
        // Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // Creating the provider under its authority runs App Startup's initializers, as on a real
        // process start; the activity is launched only after.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

        // A banner id is the archive's file name without ".zip": a value ending in "/promo_1.zip"
        // gives "promo_1"; only keys starting with "and_banner_" count.
        val ids = server.api.remoteConfig.filterKeys { it.startsWith("and_banner_") }.values.map { it.substringAfterLast('/').removeSuffix(".zip") }
        val pages = ids.map { File(app.filesDir, "banner/$it/index.html") }
        idleUntil { pages.all { it.exists() } }
        // Each page must carry BANNER_ID = '<id>' with its own id, which shows each archive was
        // unzipped into its own folder.
        ids.zip(pages).forEach { (id, page) -> assertEquals(id, Regex("BANNER_ID = '(.*)'").find(page.readText())?.groupValues?.get(1)) }

        // onNodeWithText throws while the node is not composed yet, so runCatching turns each try
        // into a retry on the next poll.
        idleUntil { runCatching { rule.onNodeWithText("Profile").performClick() }.isSuccess }
        idleUntil { runCatching { rule.onNodeWithText("Get Premium").performClick() }.isSuccess }
        val profilePage = File(app.filesDir, "banner/profile_v1/index.html")
        // The WebView is found anew on each poll, since it exists only once the banner screen is
        // shown.
        idleUntil { findWebView(controller.get().window.decorView)?.let { shadowOf(it).lastLoadedUrl } == "file://${profilePage.path}" }
        controller.pause().stop().destroy()
    }

    /**
     * Depth-first search of the view tree that returns the first WebView met, or null if there is
     * none.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findWebView(group.getChildAt(it)) } }
}
