package app.effects3

import androidx.work.impl.WorkManagerImpl
import app.community.releaseStaleUiDispatcher
import app.screen4.AppLoaderRunner
import host.startAppWithLink
import host.tapShown
import host.waitShown
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/**
 * The product page's hair match (job 17) from the app's start, a shampoo (106) handed as a deep link: its match tab is
 * titled "Hair match" and shows the stand-in's hair-lab ingredient groups (GET products?platform=106); a group's tap opens
 * the group's page with its ingredients.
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
        controller.pause().stop().destroy()
    }
}
