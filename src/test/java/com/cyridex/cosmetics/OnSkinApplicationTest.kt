package com.cyridex.cosmetics

import app.screen4.AppLoaderRunner
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.navigation5.ProductScreen as ProductDestination
import cafe.adriel.voyager.core.registry.ScreenRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import app.effects3.ProductDetailsScreen
import product3.ProductId

/**
 * The process start injects the Application from its graph, registers the screen modules on Voyager's
 * registry and builds Coil's ImageLoader with a memory and a disk cache.
 */
@RunWith(AppLoaderRunner::class)
class OnSkinApplicationTest {

    @Test
    fun startInjectsTheGraphRegistersScreensAndBuildsTheImageLoader() {
        val application = ApplicationProvider.getApplicationContext<OnSkinApplication>()

        val graph = application.generatedComponent() as AppComponent
        assertSame(graph, application.component)

        val screen = ScreenRegistry.get(ProductDestination(ProductId("p-42")))
        assertEquals("p-42", (screen as ProductDetailsScreen).productId)

        val imageLoader = application.newImageLoader()
        assertNotNull(imageLoader.memoryCache)
        assertNotNull(imageLoader.diskCache)
    }
}
