package host

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app started as RunApp starts it (App Startup's initializers, MainActivity from the launcher intent, its start
 * sequence behind the splash; the test points api.base.url at the backend stand-in first), then handed [link] as the
 * system hands a deep link: a new ACTION_VIEW intent.
 */
fun startAppWithLink(link: String): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val deadline = System.currentTimeMillis() + 30_000
    while (controller.get().viewModel.isLoading && System.currentTimeMillis() < deadline) idle()
    controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    return controller
}

fun idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}

/** Waits (30 s) until a node [matcher] matches is shown, scrolling the page's list to it. */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) = waitUntil(30_000) {
    idle()
    runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher) }
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}
