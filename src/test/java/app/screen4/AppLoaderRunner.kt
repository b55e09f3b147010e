package app.screen4

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, with the stand-in of the standard library's list builder (t90.d_2) left to the class loader
 * that loads the standard library: its builder function (stubs' kotlin.collections.z_2) is loaded there and hands
 * out a t90.d_2, which the app's list defaults (app.community6, app.favorite) build their lists with. Every Robolectric
 * test runs under it: a sandbox that loaded its own t90.d_2 would clash with that one in the tests after it.
 */
class AppLoaderRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("t90.").build()
}
