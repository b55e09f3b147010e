package app.network3

import app.screen4.AppLoaderRunner
import android.app.Application
import app.error.NetworkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.ServerSocket

/** Under Robolectric: OkHttp's failed connect would break later Robolectric tests on the plain class path (see ChatServiceTest). */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class RemoteSourceOfflineTest {
    /** With no server to reach, a product lookup fails with the app's no-network failure (the no-internet sheet). */
    @Test
    fun anUnreachableServerIsReportedAsNoNetwork() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val offline = CosmeticsRemoteSource(appClient("http://127.0.0.1:$port/", 0), 0)
        assertSame(NetworkException.INSTANCE, offline.fetchProduct("101", null).exceptionOrNull())
    }
}
