package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import com.cyridex.cosmetics.presentation.MainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Runs the app the way its host does, under Robolectric: the backend stand-in is started on this machine
 * and the app's base URL (the setting api.base.url) pointed at it, unless the setting already names a server; the
 * manifest's Application is made, the manifest's App Startup provider runs the app's initializers (WorkManager with
 * the app's worker factory, the activity tracker), the launcher intent starts MainActivity, whose main view model runs
 * the start sequence (Remote Config and UMP stand-ins, the user sync, the scheduled work) behind the splash; then the
 * first screen is shown. A deep link (the setting app.link) is handed to the running activity as the system hands it,
 * a new ACTION_VIEW intent. It prints the screen's text and saves its picture as target/app-screen.png.
 *
 *     mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Dapp.link=https://app.example/product/101]
 *
 * Only the host is written here: the app's own classes do the rest. As a test: the app starts from its launcher
 * activity and shows its first screen, the tab host.
 */
@RunWith(AppLoaderRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RunApp {
    private val server = if (System.getProperty("api.base.url") != null) null
        else BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }

    @After
    fun stop() {
        server?.stop()
        if (server != null) System.clearProperty("api.base.url")
    }

    private fun idleFor(millis: Long, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheFirstScreen() {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // a device on a working network (WorkManager's CONNECTED constraint asks for a validated one, which
        // Robolectric's default network is not)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        })
        // the host installs the manifest's content providers before the first activity: App Startup's runs the initializers
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        idleFor(30_000) { !activity.viewModel.isLoading }
        assertFalse("the splash stays: the start sequence did not finish", activity.viewModel.isLoading)
        System.getProperty("app.link")?.takeIf { it.isNotBlank() }?.let {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
        idleFor(8_000) // the first screen loads its content (the start's work, such as the popular products, runs)

        val root = activity.window.decorView
        val text = mutableListOf<String>().also { collectText(root, it) }
        println("=== ${activity.javaClass.simpleName}: the screen's text ===")
        text.forEach(::println)
        val picture = File("target/app-screen.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== picture: ${picture.absolutePath} (${root.width}x${root.height}) ===")

        assertTrue("the first screen shows no text", text.isNotEmpty())
        controller.pause().stop().destroy()
    }

    /** The texts and content descriptions of the views and of each Compose root's semantics, in screen order. */
    private fun collectText(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is ViewRootForTest -> collectText(view.semanticsOwner.unmergedRootSemanticsNode, out)
            is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }?.let(out::add)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectText(view.getChildAt(i), out)
    }

    private fun collectText(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.children.forEach { collectText(it, out) }
    }
}
