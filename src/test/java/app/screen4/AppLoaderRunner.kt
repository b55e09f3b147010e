package app.screen4

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner with the stand-in of the standard library's list builder (t90.d_2) left to the class loader
 * that loads the standard library (a class left out is part of the sandbox cache's key, so these tests get their own
 * sandbox): its builder function (stubs' kotlin.collections.z_2) is loaded there and hands out a t90.d_2, which the
 * message styles' defaults (app.community6.StateDefaults) build their lists with.
 */
class AppLoaderRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("t90.d_2").build()
}
