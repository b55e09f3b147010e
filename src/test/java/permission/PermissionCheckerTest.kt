package permission

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import data.PermissionRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import permissionresult.Denied
import permissionresult.Granted

/** How often the system's permission prompt may be shown before the app sends the user to settings. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class PermissionCheckerTest {

    /** Two prompts are allowed, counted per prompt and kept across restarts; asking never uses one up. */
    @Test
    fun thePromptIsOfferedTwiceThenTheSettingsInstead() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val checker = PermissionChecker(PermissionRepository(context))
        assertEquals(listOf(Granted, Granted), listOf(checker.requestPermissionOne(), checker.requestPermissionOne()))
        assertEquals(listOf(true, true, false), List(3) { checker.incrementRequestPermissionAttempts() })

        val restarted = PermissionChecker(PermissionRepository(context))
        assertEquals(Denied, restarted.requestPermissionOne())
        assertEquals(Granted, restarted.requestPermissionTwo())
        assertEquals(true, restarted.checkPermissionTwo())
    }
}
