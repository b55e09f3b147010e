package app.serializers

import app.network.model.NetworkPagingResponse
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import stubs.backend.BackendServer

/** Question discussion (job 35): the user's messages are posted and read back with their moderation status. */
class CommunityMessagesResponseTest {
    @Test
    fun postsMessagesAndReadsThemBackPublishedOrRejected() = runBlocking {
        val server = BackendServer.start()
        val client = HttpClient(OkHttp) {
            install(DefaultRequest) { url(server.baseUrl + "api/") }
            install(ContentNegotiation) { json() }
        }
        try {
            val tokens = client.post("auth/v1/tokens/anonymous") {
                contentType(ContentType.Application.Json); setBody(AnonymousCreateTokenRequest(1700000000, "device-3"))
            }.bodyAsText()
            val access = Json.parseToJsonElement(tokens).jsonObject["data"]!!.jsonObject["access_token"]!!.jsonPrimitive.content
            for (text in listOf("SPF every morning", "this is a scam")) {
                client.post("v1/questions/11") { bearerAuth(access); contentType(ContentType.Application.Json); setBody(PostCommunityAddMessageRequest(text)) }
            }
            val mine = client.get("v1/questions/11/messages/mine?page=0&per_page=20") { bearerAuth(access) }
                .body<NetworkPagingResponse<GetCommunityMostPopularMessagesResponse>>().data.associateBy { it.text }
            val published = mine.getValue("SPF every morning")
            val rejected = mine.getValue("this is a scam")
            assertEquals(CommunityPopularMessageStatus.AUTO_PUBLISHED, published.status)
            assertNotNull(published.publishedAt)
            assertEquals(CommunityPopularMessageStatus.AUTO_REJECTED, rejected.status)
            assertNull(rejected.publishedAt)
        } finally {
            client.close()
            server.stop()
        }
    }
}
