/*
 * Application entry point that builds the Hilt application component once, stores its created
 * dependencies in component, then runs a ScreenFactory block against ScreenModule. It also acts as
 * Coil's image loader factory, building a loader with memory and disk caches and a crossfade.
 */
package com.cyridex.cosmetics

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.TaggedDelegate
import n6.ApplicationDependencies
import product.ScreenFactory
import r8.ScreenModule
import app.di.AppComponent
import app.di.ScopedComponent
import z7.ApplicationHooks

class OnSkinApplication : Application(),
    ImageLoaderFactory,
    ApplicationHooks,
    GeneratedComponentManager<Any> {

    private var initialized = false

    lateinit var component: ApplicationDependencies
        private set

    override fun onCreate() {
        // Injection runs before super.onCreate, so component is set before the rest of startup can
        // read it.
        inject()
        super.onCreate()

        val block = ScreenFactory(28)
        block(ScreenModule)
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache(ScopedComponent(this, 0))
            .diskCache(ScopedComponent(this, 1))
            .crossfade(50)
            .build()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    private fun inject() {
        // The guard makes a repeated call do nothing.
        if (!initialized) {
            initialized = true

            val hiltComponent = componentManager.generatedComponent() as AppComponent

            component = hiltComponent.createDependencies()

            // Section: Injection start

            hiltComponent.eagerDependencyProvider.get()

            // Section: Injection end
        }
    }

    private val componentManager = ApplicationComponentManager(
        TaggedDelegate(
            appContext = this,
            position = 20,
        ),
    )
}
