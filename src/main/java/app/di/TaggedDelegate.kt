package app.di

import android.content.Context
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * The Application's component supplier (position 20 of the merged delegate OnSkinApplication names; the other
 * positions belong to app.settings.codec.TaggedDelegate, another part's R8 grab bag that stays out): Hilt's
 * ApplicationComponentManager asks it once for the app's graph, [AppComponent], made on the application context.
 */
class TaggedDelegate(@JvmField val appContext: Context, @JvmField val position: Int) : ComponentSupplier {
    override fun get(): Any = when (position) {
        20 -> AppComponent(ApplicationContextModule(appContext))
        else -> throw AssertionError(position)
    }
}
