/*
 * Checks that ensureDirectory returns the folder "banner" inside the app's files directory and
 * creates it as a real directory. It also checks that a later instance's call reuses that folder
 * with its content intact.
 */
package app.init

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Promo banners: downloaded banners go to the app's banner folder, made on first use and kept after. */
@RunWith(AppLoaderRunner::class)
@Config(application = Application::class)
class BannerDirectoryTest {
    @Test
    fun makesTheBannerFolderOnceAndKeepsIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val folder = BannerDirectory(context, 0).ensureDirectory()
        assertEquals(File(context.filesDir, "banner"), folder)
        assertTrue(folder.isDirectory)
        File(folder, "upgrade.zip").writeText("zip")
        // A second instance must find the same folder and leave the file written into it in place.
        assertTrue(File(BannerDirectory(context, 0).ensureDirectory(), "upgrade.zip").exists())
    }
}
