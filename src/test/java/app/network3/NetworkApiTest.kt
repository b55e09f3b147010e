package app.network3

import app.error.InvalidCodeException
import authorization.model.EmailCreateTokenRequest
import authorization.model.EmailVerifyCodeRequest
import authorization.model.GoogleCreateTokenRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.backend.BackendServer
import user.network.UpdateUserRequest

/** The jobs' remote calls through the app's NetworkApi, against the backend stand-in. */
class NetworkApiTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test starts a fresh server with empty
     * state.
     */
    private val server = BackendServer.start()
    /**
     * This client has no token, and the sign-in calls on it go through without one.
     */
    private val auth = NetworkApi(appClient(server, 2), 0)

    @After
    fun stop() = server.stop()

    /**
     * This is an auth-endpoint client that sends the given token as its bearer, so calls on it run
     * as that user.
     */
    private fun signedIn(token: String) = NetworkApi(appClient(server, 2, token), 0)

    /** The code sent to an e-mail signs in (a wrong one is refused); the account is deleted. */
    @Test
    fun signsInWithTheCodeSentToTheEmailThenDeletesTheAccount() = runBlocking {
        auth.sendEmailCode(EmailVerifyCodeRequest(1700000000, "ann@example.com")).getOrThrow()
        val code = server.api.emailCodes.getValue("ann@example.com")
        // A fixed code other than the issued one is refused. assertSame checks for the app's
        // single InvalidCodeException instance.
        val wrong = auth.createEmailToken(EmailCreateTokenRequest(1700000000, "device-7", "000000", "ann@example.com")).exceptionOrNull()
        assertSame(InvalidCodeException.INSTANCE, wrong)
        val token = auth.createEmailToken(EmailCreateTokenRequest(1700000000, "device-7", code, "ann@example.com")).getOrThrow().accessToken
        val me = signedIn(token)
        assertEquals("ann@example.com", me.getCurrentUser().getOrThrow().email)
        me.deleteAccount().getOrThrow()
        // The token that read the user before is no longer accepted once the account is gone.
        assertTrue(me.getCurrentUser().isFailure)
    }

    /** A Google sign-in, then a new name and avatar, sign-out ends the session. */
    @Test
    fun signsInWithGoogleRenamesTheUserAndSignsOut() = runBlocking {
        val token = auth.createFirebaseToken(GoogleCreateTokenRequest(1700000000, "device-8", "local-test-account:bob@example.com")).getOrThrow().accessToken
        val me = signedIn(token)
        val renamed = me.patchCurrentUser(UpdateUserRequest(avatar = "fox", name = "Bob")).getOrThrow()
        // The e-mail in the result matches the one in the Google token passed above, and the name
        // and avatar are the new values.
        assertEquals(listOf("bob@example.com", "Bob", "fox"), listOf(renamed.email, renamed.name, renamed.avatar))
        me.logout().getOrThrow()
        assertTrue(me.getCurrentUser().isFailure)
    }

    /** The history lists the products looked up, newest first, and searches them. */
    @Test
    fun historyListsTheProductsLookedUpNewestFirst() = runBlocking {
        val token = anonymousToken(server, "device-9")
        val remote = CosmeticsRemoteSource(appClient(server, 0, token), 0)
        // Both lookups use the same token, so the history read below on that token lists 103 and
        // then 101.
        remote.fetchProduct("103", null).getOrThrow()
        remote.fetchProduct("101", null).getOrThrow()
        val api = NetworkApi(appClient(server, 0, token), 0)
        // 101 was looked up last, so it comes first. The "serum" search keeps only 103.
        assertEquals(listOf(101, 103), api.getProductHistory(0, null).getOrThrow().map { it.productId })
        assertEquals(listOf(103), api.getProductHistory(0, "serum").getOrThrow().map { it.productId })
    }

    /** A topic's questions. */
    @Test
    fun readsTheQuestionsOfATopic() = runBlocking {
        val questions = NetworkApi(appClient(server, 1), 0).fetchTopicsPage(1, 0, 20).getOrThrow().data
        assertEquals(listOf(11, 12), questions.map { it.questionId }.sorted())
    }

    /** All certifications (asked for in one page of up to 1000), and a brand's own. */
    @Test
    fun readsAllCertificationsAndABrandsOwn() = runBlocking {
        val requested = mutableListOf<String>()
        // The HttpSend interceptor records each URL before sending it, so single() shows the
        // certificates came back in one request.
        val client = appClient(server, 0).apply { plugin(HttpSend).intercept { requested += it.url.buildString(); execute(it) } }
        val api = NetworkApi(client, 0)
        assertEquals(4, api.getBrandCertificates().getOrThrow().size)
        assertTrue(requested.toString(), requested.single().endsWith("/brands/certs?per_page=1000"))
        assertEquals(listOf("vegan", "cruelty-free"), api.getBrandCertificatesById(1).getOrThrow().map { it.certificationId })
    }
}
