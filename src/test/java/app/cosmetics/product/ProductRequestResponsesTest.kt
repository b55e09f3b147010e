/*
 * Takes a product request through its lifecycle against a locally started backend. A known barcode
 * scan finds product 101, and an unknown one finds nothing. A request is then created for the
 * unknown barcode, filled in with a photo, and read back from the request list and from a new
 * scan. The second test decodes status names on their own.
 */
package app.cosmetics.product

import app.analytics.CloseRoute
import app.model.tier.CreateProductRequest
import app.network3.anonymousRemote
import app.product.update.UpdateProductRequest
import app.serialization.BarcodeRecognitionRequest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendServer

/**
 * Barcode scan and submitting a missing product, through the app's CosmeticsRemoteSource: a known
 * barcode finds its product; for an unknown one a request is created, filled in, and read back from the list and from
 * a new scan with its status.
 */
class ProductRequestResponsesTest {
    @Test
    fun scansABarcodeThenSubmitsAnUnknownOneAndReadsItsRequestBack() = runBlocking {
        val server = BackendServer.start()
        try {
            val remote = anonymousRemote(server, "device-2")
            // This local suspend helper sends every scan with the same format and route;
            // getOrThrow turns a failed call into a test error.
            suspend fun scan(value: String) = remote.getBarcode(BarcodeRecognitionRequest(value, "EAN_13", CloseRoute.INSTANCE)).getOrThrow()
            assertEquals(101, scan("4006381333931").product!!.productId)
            assertNull(scan("0000000000017").product)

            val created = remote.sendProductRequest(CreateProductRequest("EAN_13", "0000000000017")).getOrThrow()
            // Right after creation the only request listed has status Creating; after the upload
            // the same request reads InProgress.
            assertEquals(ProductStatus.Creating, remote.getProductRequests(0).getOrThrow().single().status)
            val filled = remote.uploadProductRequest(created.productRequestId,
                UpdateProductRequest("Rose Toner", "Aurelle", "skin.face.cream", "all", emptyMap()), byteArrayOf(1, 2, 3), emptyMap()).getOrThrow()
            assertEquals("Rose Toner", filled.name)
            val mine = remote.getProductRequests(0).getOrThrow()
            assertEquals(listOf(created.productRequestId), mine.map { it.productRequestId })
            assertEquals(ProductStatus.InProgress, mine.single().status)
            // A new scan of the same barcode now carries the request and its status, where before
            // it only lacked a product.
            assertEquals(ProductStatus.InProgress, scan("0000000000017").productRequest!!.status)
        } finally {
            server.stop()
        }
    }

    @Test
    fun readsStatusNamesExactlyAndAnyOtherAsUnknown() {
        // Decodes a minimal body with just an id, a status and a null product.
        fun status(name: String) = Json.decodeFromString(GetProductRequestResponseSerializer,
            """{"product_request_id":"r","status":"$name","product":null}""").status
        assertEquals(ProductStatus.Rejected, status("Rejected"))
        // Names are matched case-sensitively: the lowercase spelling becomes Unknown instead of
        // failing the decode.
        assertEquals(ProductStatus.Unknown, status("rejected"))
    }
}
