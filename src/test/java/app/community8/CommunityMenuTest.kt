package app.community8

import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startApp
import host.tapShown
import host.tapTagged
import host.waitTagged
import host.waitShown
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import stubs.backend.BackendServer

/**
 * From the app's start: the Community tab's ⋮ menu shows its item, and "Community guidelines" opens the
 * guidelines page. The menu is a Compose Popup, which checks its place on screen each frame while it is open; a
 * display hands a frame each vsync, and so does Robolectric's Choreographer once paused (a frame each 15 ms of the
 * looper's clock) instead of at once when asked, which would keep a single idle from returning.
 */
@RunWith(AppLoaderRunner::class)
class CommunityMenuTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun theMenuOpensTheGuidelinesPage() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val controller = startApp()
        waitShown("Popular scans")
        tapShown(app.getString(R.string.community_tab_title))
        waitTagged("community_menu")
        ShadowChoreographer.setPaused(true)
        tapTagged("community_menu")
        waitShown(app.getString(R.string.community_dots_guidelines_menu_title))
        tapShown(app.getString(R.string.community_dots_guidelines_menu_title))
        waitShown(app.getString(R.string.community_guidelines_header_text1))
        controller.pause().stop().destroy()
    }
}
