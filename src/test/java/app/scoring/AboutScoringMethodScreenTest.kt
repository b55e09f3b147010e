/*
 * Launches MainActivity under Robolectric and replaces its content with a Voyager Navigator rooted
 * at the screen ScreenRegistry returns for AboutScoringMethodScreen. The test runs only create()
 * before setContent, so its content replaces what onCreate set, and start, resume and visible
 * follow. It then checks the title, the calculation heading and every safety-level label.
 */
package app.scoring

import app.community.releaseStaleUiDispatcher
import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.navigation5.AboutScoringMethodScreen
import app.screen4.AppLoaderRunner
import cafe.adriel.voyager.core.registry.ScreenRegistry
import cafe.adriel.voyager.navigator.Navigator
import com.cyridex.cosmetics.presentation.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * From the destination the app registers: AboutScoringMethodScreen in the main activity shows how the score
 * is calculated and, through ScoringInfoContent's compiled-form column, each safety level.
 */
@RunWith(AppLoaderRunner::class)
class AboutScoringMethodScreenTest {
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Clears any WorkManager delegate, so later tests in the process do not reuse one.
     */
    @After fun stop() = WorkManagerImpl.setDelegate(null)

    @Test
    fun showsTheScoringTextsAndTheSafetyLevels() {
        releaseStaleUiDispatcher()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager.initialize throws if WorkManager is already initialized, which an earlier
        // test may have done.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        // Only create() here, so the content set next replaces the content onCreate composed.
        val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        controller.get().setContent { Navigator(ScreenRegistry.get(AboutScoringMethodScreen.INSTANCE)) }
        controller.start().resume().visible()
        // Lets composition settle before any node is looked up.
        rule.waitForIdle()
        rule.onNodeWithText("About scoring").assertExists()
        rule.onNodeWithText("How we calculate the safety score").assertExists()
        // performScrollTo fails if the text has no node or no scrollable ancestor, so each level
        // must be found inside the scrolling column.
        for (level in listOf("Safety levels", "Excellent", "Good", "Not great", "Bad")) rule.onNodeWithText(level).performScrollTo().assertExists()
        controller.pause().stop().destroy()
    }
}
