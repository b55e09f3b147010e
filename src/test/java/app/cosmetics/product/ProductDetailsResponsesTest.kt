package app.cosmetics.product

import app.network.model.ErrorResponse
import app.network.model.NetworkResponse
import ingredient.GetIngredientResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

/**
 * Product details and ingredients (jobs 16, 19): the app's serializers decode what the backend serves, strictly as the
 * app's client does: by type, as CosmeticsRemoteSource.fetchProduct and NetworkApi read them.
 */
class ProductDetailsResponsesTest {
    @Test
    fun decodesAProductItsIngredientAndANotFoundAnswer() = runBlocking {
        val server = BackendServer.start()
        val client = HttpClient(OkHttp) {
            install(DefaultRequest) { url(server.baseUrl + "api/") }
            install(ContentNegotiation) { json() }
        }
        try {
            val product = client.get("mobile/v0.2/products/101").body<NetworkResponse<GetProductResponse>>().data
            assertEquals("Hydra Boost Day Cream", product.name)
            assertEquals("A light daily moisturizer.", product.about)
            assertEquals(listOf(1, 2, 4, 18, 8), product.ingredients.map { it.ingredientId })

            val water = client.get("mobile/v0.2/products/101/ingredients/1").body<NetworkResponse<GetIngredientResponse>>().data
            assertEquals("Water", water.name)
            assertEquals("Aqua", water.details.inciName)

            val missing = client.get("mobile/v0.2/products/999999")
            assertEquals(404, missing.status.value)
            assertEquals("Product not found", missing.body<ErrorResponse>().details)
        } finally {
            client.close()
            server.stop()
        }
    }
}
