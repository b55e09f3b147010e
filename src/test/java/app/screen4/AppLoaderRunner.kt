package app.screen4

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, with the stand-in of the standard library's list builder (t90.d_2) left to the class loader
 * that loads the standard library: its builder function (stubs' kotlin.collections.z_2) is loaded there and hands
 * out a t90.d_2, which the app's list defaults (app.community6, app.favorite) build their lists with. Every Robolectric
 * test runs under it: a sandbox that loaded its own t90.d_2 would clash with that one in the tests after it. The class
 * is left out by name: classes left out are part of the sandbox cache's key (packages are not), so a test under
 * Robolectric's own runner gets a sandbox of its own instead of handing this one its loader.
 */
class AppLoaderRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("t90.d_2").build()
}
