package app.push

import app.screen4.AppLoaderRunner
import android.app.Application
import app.network3.NetworkApi
import app.network3.anonymousToken
import app.network3.appClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import user.network.UpdateUserRequest

/** Push token upload; Robolectric, as Firebase reads the device's build. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class PushTokenUploadTest {
    /** Without a Firebase app the provider answers no token instead of failing. */
    @Test
    fun noTokenWithoutFirebase() = runBlocking {
        assertNull(FcmTokenProvider().fetchToken())
    }

    /** The token goes up with the UTC offset in the user's update; name and avatar stay as they were. */
    @Test
    fun uploadsTheTokenWithTheUtcOffset() = runBlocking {
        val server = BackendServer.start()
        try {
            val me = NetworkApi(appClient(server, 2, anonymousToken(server, "device-71")), 0)
            me.patchCurrentUser(UpdateUserRequest(avatar = "fox", name = "Ann")).getOrThrow()
            val user = me.patchCurrentUser(UpdateUserRequest(avatar = null, fcmToken = "fcm-1", utcOffset = 3600, name = null)).getOrThrow()
            assertEquals(listOf<Any?>("fcm-1", 3600L, "Ann", "fox"), listOf(user.fcmToken, user.utcOffset, user.name, user.avatar))
        } finally {
            server.stop()
        }
    }
}
