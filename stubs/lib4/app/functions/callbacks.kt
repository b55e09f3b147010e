package app.functions

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * The component callbacks that keep compose ui's image-vector cache in step with the configuration
 * (R8 name app.functions.o0_2, after AndroidCompositionLocals' obtainImageVectorCache callbacks; the
 * cache is compose ui's ImageVectorCache, internal to Kotlin): a
 * configuration change prunes the entries it invalidates, low memory clears the cache.
 */
class o0_2(private val configuration: Configuration, private val cache: Any) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val changes = configuration.updateFrom(newConfig)
        cache.javaClass.getMethod("prune", Int::class.javaPrimitiveType).invoke(cache, changes)
        configuration.setTo(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = clear(cache)

    override fun onTrimMemory(level: Int) = clear(cache)
}

/**
 * The component callbacks that clear compose ui's resource-id cache (R8 name app.functions.p0_2, after
 * AndroidCompositionLocals' obtainResourceIdCache callbacks) on every configuration change and on low memory.
 */
class p0_2(private val cache: Any) : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) = clear(cache)

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = clear(cache)

    override fun onTrimMemory(level: Int) = clear(cache)
}

/** ImageVectorCache.clear / ResourceIdCache.clear (both internal to Kotlin). */
private fun clear(cache: Any) {
    cache.javaClass.getMethod("clear").invoke(cache)
}
