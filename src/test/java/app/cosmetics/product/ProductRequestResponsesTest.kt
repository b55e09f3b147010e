package app.cosmetics.product

import app.model.tier.CreateProductRequest
import app.model.tier.CreateProductResponse
import app.network.model.NetworkResponse
import app.serialization.BarcodeRecognitionResponse
import authorization.model.AnonymousCreateTokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendServer

/**
 * Barcode scan and submitting a missing product (jobs 11, 26, 27): a known barcode finds its product; for an unknown one
 * a request is created and read back, from the list and from a new scan, with its status.
 * Decoded with the class's own serializer: GetProductRequestResponse has no serializer that a lookup finds (see tests.notes).
 */
class ProductRequestResponsesTest {
    @Test
    fun scansABarcodeThenSubmitsAnUnknownOneAndReadsItsRequestBackAsCreating() = runBlocking {
        val server = BackendServer.start()
        val client = HttpClient(OkHttp) {
            install(DefaultRequest) { url(server.baseUrl + "api/") }
            install(ContentNegotiation) { json() }
        }
        try {
            val tokens = client.post("auth/v1/tokens/anonymous") {
                contentType(ContentType.Application.Json); setBody(AnonymousCreateTokenRequest(1700000000, "device-2"))
            }.bodyAsText()
            val access = Json.parseToJsonElement(tokens).jsonObject["data"]!!.jsonObject["access_token"]!!.jsonPrimitive.content
            suspend fun scan(value: String) = client.get("mobile/v0.2/barcodes/EAN_13/$value?format=EAN_13") { bearerAuth(access) }
                .body<NetworkResponse<BarcodeRecognitionResponse>>().data
            assertEquals(101, scan("4006381333931").product!!.productId)
            assertNull(scan("0000000000017").product)

            val created = client.post("mobile/v0.2/products/requests/") {
                bearerAuth(access); contentType(ContentType.Application.Json); setBody(CreateProductRequest("EAN_13", "0000000000017"))
            }.body<NetworkResponse<CreateProductResponse>>().data
            val mine = Json.decodeFromString(NetworkResponse.serializer(ListSerializer(GetProductRequestResponseSerializer)),
                client.get("mobile/v0.2/products/requests/?page=0") { bearerAuth(access) }.bodyAsText()).data
            assertEquals(listOf(created.productRequestId), mine.map { it.productRequestId })
            assertEquals(ProductStatus.Creating, mine.single().status)
            assertEquals(ProductStatus.Creating, scan("0000000000017").productRequest!!.status)
        } finally {
            client.close()
            server.stop()
        }
    }

    @Test
    fun readsStatusNamesExactlyAndAnyOtherAsUnknown() {
        fun status(name: String) = Json.decodeFromString(GetProductRequestResponseSerializer,
            """{"product_request_id":"r","status":"$name","product":null}""").status
        assertEquals(ProductStatus.Rejected, status("Rejected"))
        assertEquals(ProductStatus.Unknown, status("rejected"))
    }
}
