package app.network3

import app.screen4.AppLoaderRunner
import android.app.Application
import app.analytics.CloseRoute
import app.serialization2.RefreshAccessTokenRequest
import authorization.model.AnonymousCreateTokenRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search.ImageSearchRequest
import stubs.backend.BackendServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The app's QuestionRepository (token refresh, question likes, image search) against the backend stand-in. */
// Under Robolectric: the multipart boundary's kotlin Random reads android.os.Build, which on the plain class path breaks later Robolectric tests.
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class QuestionRepositoryTest {
    private val server = BackendServer.start()

    @After
    fun stop() = server.stop()

    /** The refresh token gives a new session once; the old access token and a reused refresh token are refused. */
    @Test
    fun refreshesTheSessionOnce() = runBlocking {
        val first = NetworkApi(appClient(server, 2), 0).createAnonymousToken(AnonymousCreateTokenRequest(1700000000, "device-43")).getOrThrow()
        val auth = QuestionRepository(appClient(server, 2))
        val fresh = auth.requestToken(RefreshAccessTokenRequest(1700000100, first.refreshToken)).getOrThrow()
        assertNotEquals(first.accessToken, fresh.accessToken)
        assertTrue(auth.requestToken(RefreshAccessTokenRequest(1700000200, first.refreshToken)).isFailure)
        assertTrue(NetworkApi(appClient(server, 2, fresh.accessToken), 0).getCurrentUser().isSuccess)
        assertTrue(NetworkApi(appClient(server, 2, first.accessToken), 0).getCurrentUser().isFailure)
    }

    /** Newest questions first; a liked question is marked and listed among the liked ones until unliked. */
    @Test
    fun likesAQuestionUntilUnliked() = runBlocking {
        val repo = QuestionRepository(appClient(server, 1, anonymousToken(server, "device-34")))
        val newest = repo.fetchQuestionsPageByType(1, 0).getOrThrow().data
        assertEquals(newest.sortedByDescending { it.openAt }.map { it.questionId }, newest.map { it.questionId })
        val id = newest.last().questionId
        repo.fetchQuestionsList(id).getOrThrow()
        assertTrue(repo.fetchQuestionHistory(id).getOrThrow().single().isLiked)
        assertEquals(listOf(id), repo.fetchQuestionsPageByStatus(2, 0).getOrThrow().data.map { it.questionId })
        repo.removeQuestion(id).getOrThrow()
        assertFalse(repo.fetchQuestionHistory(id).getOrThrow().single().isLiked)
        assertTrue(repo.fetchQuestionsPageByStatus(2, 0).getOrThrow().data.isEmpty())
        assertTrue(repo.fetchQuestionHistory(99999).isFailure)
    }

    /** A photo of the cream's colour finds the cream first; a file that is no image is refused. */
    @Test
    fun findsTheProductOnAPhoto() = runBlocking {
        val repo = QuestionRepository(appClient(server, 0, anonymousToken(server, "device-12")))
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = Color(0x8ecae6); fillRect(0, 0, 16, 16) } }
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
        val found = repo.searchProductsByImage(ImageSearchRequest("s-1", jpeg, CloseRoute.INSTANCE)).getOrThrow()
        assertEquals(101, found.products.first().productId)
        assertTrue(repo.searchProductsByImage(ImageSearchRequest("s-2", byteArrayOf(1, 2, 3), CloseRoute.INSTANCE)).isFailure)
    }
}
