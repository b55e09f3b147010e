/*
 * Checks how CurrentSubscriptionResponse is read, first end to end over Ktor against a local
 * BackendServer and then by decoding fixed JSON. The first test obtains an anonymous access token
 * and reads the subscription endpoint, which gives null before any order. It then registers a
 * Google Play order and reads it again, expecting an unlisted status to come back as UNKNOWN. The
 * second test checks the known status and provider names, and that the period end keeps its UTC
 * offset and is rejected without one.
 */
package app.serializers3

import app.network.model.NetworkResponse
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.backend.BackendServer
import java.time.format.DateTimeParseException

/** Buy subscription: after an order is registered, the app reads the account's subscription back. */
class CurrentSubscriptionResponseTest {
    @Test
    fun readsNoSubscriptionThenTheRegisteredOrderWithAnUnknownStatusAsUnknown() = runBlocking {
        val server = BackendServer.start()
        val client = HttpClient(OkHttp) {
            // DefaultRequest prefixes every relative path below with the server's api/ base, so
            // "auth/v1/..." resolves under it.
            install(DefaultRequest) { url(server.baseUrl + "api/") }
            // ContentNegotiation with json() serializes the setBody objects and decodes
            // body<...>() through kotlinx.serialization.
            install(ContentNegotiation) { json() }
        }
        try {
            val tokens = client.post("auth/v1/tokens/anonymous") {
                contentType(ContentType.Application.Json); setBody(AnonymousCreateTokenRequest(1700000000, "device-1"))
            }.bodyAsText()
            // The token response is walked as a raw JSON tree (data, then access_token), because
            // only the bearer string is needed.
            val access = Json.parseToJsonElement(tokens).jsonObject["data"]!!.jsonObject["access_token"]!!.jsonPrimitive.content
            // The GET is decoded as the NetworkResponse envelope with a nullable payload, so data
            // is null while the account has no subscription.
            suspend fun current() = client.get("auth/v1/subscriptions/") { bearerAuth(access) }.body<NetworkResponse<CurrentSubscriptionResponse?>>().data

            assertNull(current())
            // The register call's response is not checked; the read that follows is what shows the
            // order was stored.
            client.post("auth/v1/subscriptions/register/android") {
                bearerAuth(access); contentType(ContentType.Application.Json); setBody(RegisterOrderRequest("GPA.1", "purchase-token"))
            }
            val subscription = current()!!
            assertEquals("GPA.1", subscription.subscriptionId)
            // A status string with no matching constant therefore decodes to UNKNOWN rather than
            // failing.
            assertEquals(SubscriptionStatus.UNKNOWN, subscription.status) // the stand-in answers "pending"
            assertEquals(SubscriptionProvider.GOOGLE_PLAY, subscription.provider)
        } finally {
            client.close()
            server.stop()
        }
    }

    @Test
    fun readsKnownStatusesAndRejectsADateWithoutOffset() {
        // Only the status and period end vary between calls; "app_store" must map to APP_STORE.
        fun decode(status: String, end: String) = Json.decodeFromString(CurrentSubscriptionResponse.serializer(),
            """{"subscription_id":"s","product_id":"p","current_period_end":"$end","status":"$status","provider":"app_store"}""")
        val active = decode("active", "2026-12-31T10:00:00+02:00")
        assertEquals(SubscriptionStatus.ACTIVE, active.status)
        assertEquals(SubscriptionProvider.APP_STORE, active.provider)
        // The +02:00 offset survives decoding: 7200 total seconds divided by 3600 gives 2, so
        // endPeriod is not normalized to UTC.
        assertEquals(2, active.endPeriod.offset.totalSeconds / 3600)
        // A timestamp without an offset makes the date parse itself throw DateTimeParseException,
        // which reaches the caller as that type.
        assertThrows(DateTimeParseException::class.java) { decode("active", "2026-12-31T10:00:00") }
    }
}
