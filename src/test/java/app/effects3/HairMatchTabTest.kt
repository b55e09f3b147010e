package app.effects3

import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.idle
import host.startAppWithLink
import host.tapShown
import host.waitShown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's hair match from the app's start, a shampoo (106) handed as a deep link: its match tab is
 * titled "Hair match" and shows the stand-in's hair-lab ingredient groups (GET products?platform=106); a group's tap opens
 * the group's page with its ingredients, an ingredient's tap its detail page; a new user's "Hair match" label
 * opens no empty explanation sheet.
 */
@RunWith(AppLoaderRunner::class)
class HairMatchTabTest {
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    /** The windows shown (a sheet is a window of its own). */
    private fun windows() = Class.forName("android.view.WindowManagerGlobal").let { g ->
        (g.getDeclaredField("mViews").apply { isAccessible = true }.get(g.getMethod("getInstance").invoke(null)) as List<*>).size
    }

    @Test
    fun aShampoosHairTabShowsItsHairLabGroupsAndOpensOne() {
        releaseStaleUiDispatcher()
        val controller = startAppWithLink("https://app.example/product/106")
        waitShown("Hair match")
        tapShown("Hair match")
        waitShown("Cleansing")
        waitShown("Repair")
        // A group's tap opens its page (GroupOfIngredientScreen) with its stored ingredients: 106's Cleansing holds Coco-glucoside.
        tapShown("Cleansing")
        waitShown("Repair", false)
        waitShown("Coco-glucoside")
        // An ingredient's tap opens its detail page (GET products/106/ingredients/10); back returns to the group, then the product.
        tapShown("Coco-glucoside")
        waitShown("A mild sugar-based cleanser.")
        waitShown("Coco-glucoside")
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitShown("A mild sugar-based cleanser.", false)
        waitShown("Coco-glucoside")
        controller.get().onBackPressedDispatcher.onBackPressed()
        waitShown("Repair")
        // A new user's hair match has no explanation: its label (the second "Hair match", under the tabs) opens no sheet.
        val windows = windows()
        tapShown("Hair match", 1)
        repeat(40) { idle() }
        assertEquals(windows, windows())
        controller.pause().stop().destroy()
    }
}
