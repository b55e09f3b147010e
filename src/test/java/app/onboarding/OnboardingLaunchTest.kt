/*
 * Launches the app with the onboarding flag set in the start preferences and drives the web
 * onboarding page from outside its WebView. A link is followed by calling the page's WebViewClient
 * directly with a built request, the same call the WebView makes when it navigates. Each link is
 * checked by its visible outcome: a started activity for the terms, a JavaScript callback loaded
 * into the page for sign-in, and the tab host's "Popular scans" for close. The links must follow
 * the terms, sign-in, close order, since close takes the page away.
 */
package app.onboarding

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.di.AppComponent
import app.screen4.AppLoaderRunner
import app.screens.ONBOARDING_WEB_VIEW_TAG
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import preferences.OnboardingPreferences
import startup.AppStartInteractor
import startup.preferencesHolder
import stubs.backend.BackendServer

/**
 * From the app's start: with the start flag set, the launcher shows the web onboarding's page; the page's links
 * (as its WebView hands them to the app) open the terms outside it, sign in with Google (the local sign-in stand-in)
 * and tell the page, and its close link leads on to the tabs.
 */
@RunWith(AppLoaderRunner::class)
class OnboardingLaunchTest {
    /**
     * The rule finds Compose nodes only; the activity itself is built by Robolectric.
     */
    @get:Rule val rule = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /**
     * Idles the main looper for 50 ms between checks, for up to 30 s.
     */
    private fun idleUntil(condition: () -> Boolean) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    @Test
    fun theStartShowsTheOnboardingPageWhoseLinksSignInAndLeadToTheTabs() {
        releaseStaleUiDispatcher()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
        val start = (app.generatedComponent() as AppComponent).appStartInteractorProvider.get() as AppStartInteractor
        // Written before the activity starts, so the start routing reads the flag as set.
        runBlocking { start.remoteConfig.preferencesHolder.preferences.dataStore.edit { it[OnboardingPreferences.onboardingKey] = true } }
        // Robolectric's framework Credential Manager answers no request: Credential Manager then asks the manifest's provider.
        Shadow.extract<ShadowContextImpl>(app.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)

        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val window = controller.get().window.decorView
        var page: WebView? = null
        // Looks the WebView up by tag on each pass, keeps it, and waits until it has loaded a URL.
        idleUntil { window.findViewWithTag<WebView>(ONBOARDING_WEB_VIEW_TAG).also { page = it }?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = page!!
        assertEquals("https://appassets.androidplatform.net/assets/onboarding/014/index.html", shadowOf(web).lastLoadedUrl)
        // The request is for the main frame, with a gesture and GET. The override's return value
        // is ignored; only its effects are checked.
        fun link(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        link("appscheme://show_terms")
        // peekNextStartedActivity leaves the intent in place, and nextStartedActivity below
        // removes it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("https://legal.example/terms/en/"), shadowOf(app).nextStartedActivity.data)

        link("appscheme://sign_in_with_google")
        // The sign-in result reaches the page as a "javascript:" URL loaded into the same WebView.
        idleUntil { shadowOf(web).lastLoadedUrl.startsWith("javascript:") }
        assertEquals("javascript:signInWithGoogle.didSucceed(true);", shadowOf(web).lastLoadedUrl)

        link("appscheme://close")
        idleUntil { rule.onAllNodes(hasText("Popular scans")).fetchSemanticsNodes().isNotEmpty() }
        // Ends the activity's lifecycle before stop() shuts the server down.
        controller.pause().stop().destroy()
    }
}
