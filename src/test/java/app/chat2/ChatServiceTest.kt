/*
 * Tests ChatService in two ways. Against the full BackendServer it checks a real answer and the
 * refusal of a blank message. Against a bare JDK HttpServer it gets fixed status codes and JSON
 * bodies, chosen by the first path segment. Each failing status must come back in the Result as a
 * specific app exception. Once that server is stopped, a request must fail as NetworkException.
 */
package app.chat2

import app.screen4.AppLoaderRunner
import app.error.InvalidCodeException
import app.error.LimitsExceededException
import app.error.NetworkException
import app.error.NotFoundException
import app.error.ServerErrorException
import app.error.UnspecifiedException
import app.serialization.companions.SkinHelperAskRequest
import app.serialization.companions.SkinHelperAskRequestMessage
import android.app.Application
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.net.InetSocketAddress

/**
 * Skin-helper chat: ChatService against the backend stand-in, and how it maps failing answers.
 * Under Robolectric: OkHttp's failed connects reach kotlin's addSuppressed, which reads android.os.Build on the
 * plain class path and breaks the Robolectric tests that run after it in the same JVM.
 */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class ChatServiceTest {
    /** A client set up as app/network4/ApiClientConfigurer sets it: base URL by default request, JSON by content negotiation. */
    private fun service(baseUrl: String) = ChatService(HttpClient(OkHttp) {
        // Relative request paths resolve against this base, so the per-status prefix in the base
        // stays at the front of the request path.
        install(DefaultRequest) { url(baseUrl) }
        // Decodes JSON bodies into the request and response types.
        install(ContentNegotiation) { json() }
    })

    private fun ask(text: String) = SkinHelperAskRequest("gpt", 0.2f, listOf(SkinHelperAskRequestMessage("user", text)))

    @Test
    fun asksTheBackendAndReadsItsAnswerOrItsRefusal() = runBlocking {
        // Started per test and stopped in finally even if an assertion fails.
        val server = BackendServer.start()
        try {
            val chat = service(server.baseUrl + "api/")
            val answer = chat.requestChatCompletion(ask("Is niacinamide good for oily skin?")).getOrThrow()
            assertTrue(answer.choices.single().message.content.isNotBlank())
            // A blank message is sent; exceptionOrNull gives null on success, so a null here fails
            // the type check below.
            val refused = chat.requestChatCompletion(ask(" ")).exceptionOrNull()
            assertTrue(refused is UnspecifiedException)
            // The exception's message is the server's refusal text.
            assertEquals("A user message is required", refused!!.message)
        } finally {
            server.stop()
        }
    }

    @Test
    fun mapsEachErrorStatusToTheAppsFailure() = runBlocking {
        // Each key is a path prefix. The handler strips the completion endpoint from the request
        // path to find it, so "/429/chat/v1/chat/completions" becomes "/429/".
        val answers = mapOf(
            "/429/" to (429 to """{"detail":"slow down"}"""),
            "/500/" to (500 to """{"status":500,"detail":"boom"}"""),
            "/422/" to (422 to """{"detail":[{"loc":["messages"],"msg":"too long"},{"msg":"bad role"}]}"""),
            "/404/" to (404 to """{"detail":"gone"}"""),
            "/400/" to (400 to """{"detail":"${InvalidCodeException.INSTANCE.message}"}"""),
        )
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // getValue throws for an unknown prefix, so a request to an unexpected path gets no
        // answer.
        http.createContext("/") { ex ->
            val (status, body) = answers.getValue(ex.requestURI.path.removeSuffix("chat/v1/chat/completions"))
            // The JSON content type lets ContentNegotiation decode the error body.
            ex.responseHeaders.add("Content-Type", "application/json")
            val bytes = body.toByteArray()
            // The declared length equals the body's byte count, so the client reads exactly the
            // body.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        http.start()
        val base = "http://127.0.0.1:${http.address.port}"
        // Each call builds a new client and blocks in its own runBlocking, so calls can also be
        // made after the server is stopped.
        fun failure(path: String) = runBlocking { service(base + path).requestChatCompletion(ask("hi")).exceptionOrNull() }
        try {
            assertSame(LimitsExceededException.INSTANCE, failure("/429/"))
            // A 500's detail string becomes the exception's message.
            failure("/500/").let { assertTrue(it is ServerErrorException); assertEquals("boom", it!!.message) }
            // Each 422 entry's msg is joined with newlines, and loc does not appear in the
            // message.
            failure("/422/").let { assertTrue(it is UnspecifiedException); assertEquals("too long\nbad role", it!!.message) }
            assertSame(NotFoundException.INSTANCE, failure("/404/"))
            // A 400 whose detail equals InvalidCodeException's message maps to that same
            // singleton.
            assertSame(InvalidCodeException.INSTANCE, failure("/400/"))
        } finally {
            http.stop(0)
        }
        // After stop(0) the port is closed, so the connection itself fails and maps to
        // NetworkException.
        assertSame(NetworkException.INSTANCE, failure("/400/"))
    }
}
