package host

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
fun startAppWithLink(link: String?): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
    Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    val controller = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val deadline = System.currentTimeMillis() + 30_000
    while (controller.get().viewModel.isLoading && System.currentTimeMillis() < deadline) idle()
    if (link != null) controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    return controller
}

/** The app started from its launcher intent alone. */
fun startApp() = startAppWithLink(null)

/**
 * Idles the main looper 50 ms. Robolectric's Choreographer hands a frame asked for at once, its clock moved a frame on,
 * so frames asked for without end (an animation that never ends) would keep this idle from returning: a message a
 * minute of the app's clock on fails it then.
 */
fun idle() {
    val handler = Handler(Looper.getMainLooper())
    handler.postAtTime({ throw AssertionError("endless frames: the main looper's clock ran a minute in one idle") }, handler,
        SystemClock.uptimeMillis() + 60_000)
    try {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    } finally {
        handler.removeCallbacksAndMessages(handler)
    }
    Thread.sleep(10)
}

/** Waits (30 s) until a node [matcher] matches is shown, scrolling the page's list to it. */
fun ComposeTestRule.waitFor(matcher: SemanticsMatcher) = waitUntil(30_000) {
    idle()
    runCatching { onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(matcher) }
    onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
}

/**
 * The shown nodes of every window (a sheet is a window of its own, which the compose rule does not search), each
 * window's content laid out first as a drawn frame lays it out: Robolectric's legacy graphics mark no window visible,
 * so no frame is drawn, and a change Compose lays out only in the draw (a list's new items within its bounds) waits.
 */
private fun shownNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) { v.measureAndLayoutForTest(); walk(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    views.toList().forEach { walk(it as View) }
    return out
}

private fun shown(text: String, index: Int = 0) = shownNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.getOrNull(index)

/** Waits (30 s) until [text] is shown in any window (true) or in none (false). */
fun waitShown(text: String, shown: Boolean = true) {
    val deadline = System.currentTimeMillis() + 30_000
    while ((shown(text) != null) != shown) {
        check(System.currentTimeMillis() < deadline) { "\"$text\" is ${if (shown) "not" else "still"} shown" }
        idle()
    }
}

/** Taps the shown node of [text] (its text, else its description; or its clickable parent) in any window; [index]: the index-th of that text. */
fun tapShown(text: String, index: Int = 0) = tap(shown(text, index) ?: shownNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true }, text)

/** Waits (30 s) until a node with test tag [tag] is shown. */
fun waitTagged(tag: String) {
    val deadline = System.currentTimeMillis() + 30_000
    while (tagged(tag) == null) {
        check(System.currentTimeMillis() < deadline) { "\"$tag\" is not shown" }
        idle()
    }
}

/** Taps the shown node with test tag [tag] (or its clickable parent). */
fun tapTagged(tag: String) = tap(tagged(tag), tag)

/** Types [text] into the shown field with test tag [tag], as the keyboard replaces its text. */
fun typeTagged(tag: String, text: String) {
    checkNotNull(tagged(tag)) { "no field \"$tag\"" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

private fun tagged(tag: String) = shownNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

private fun tap(shownNode: SemanticsNode?, what: String) {
    var node = shownNode
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    checkNotNull(node) { "nothing to tap for \"$what\"" }.config[SemanticsActions.OnClick].action!!.invoke()
}
