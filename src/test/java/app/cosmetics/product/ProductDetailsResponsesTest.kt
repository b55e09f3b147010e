/*
 * Reads product 101 and its ingredient 1 from a locally started backend through the app's network
 * classes. It also checks that an unknown product id comes back as a failed Result holding the
 * NotFoundException singleton, not as a thrown error.
 */
package app.cosmetics.product

import app.error.NotFoundException
import app.network3.CosmeticsRemoteSource
import app.network3.NetworkApi
import app.network3.appClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import stubs.backend.BackendServer

/** Product details and ingredients, through the app's CosmeticsRemoteSource and NetworkApi. */
class ProductDetailsResponsesTest {
    @Test
    fun readsAProductItsIngredientAndAMissingProductAsNotFound() = runBlocking {
        val server = BackendServer.start()
        try {
            val remote = CosmeticsRemoteSource(appClient(server, 0), 0)
            val product = remote.fetchProduct("101", null).getOrThrow()
            assertEquals("Hydra Boost Day Cream", product.name)
            assertEquals("A light daily moisturizer.", product.about)
            // List equality also checks order, so the ingredients must come back in exactly this
            // sequence.
            assertEquals(listOf(1, 2, 4, 18, 8), product.ingredients.map { it.ingredientId })

            val water = NetworkApi(appClient(server, 0), 0).getProductIngredients("101", "1").getOrThrow()
            assertEquals("Water", water.name)
            assertEquals("Aqua", water.details.inciName)

            assertSame(NotFoundException.INSTANCE, remote.fetchProduct("999999", null).exceptionOrNull())
        } finally {
            // Stopped in finally so that a failing assertion still shuts the server down.
            server.stop()
        }
    }
}
