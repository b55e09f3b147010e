package com.cyridex.cosmetics.presentation

import app.screen4.AppLoaderRunner
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.cyridex.cosmetics.OnSkinApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The app starts as its host starts it: the manifest's Application (OnSkinApplication) is made, then the launcher
 * intent creates MainActivity: the activity component is looked up on its first context (ActivityStartCallback),
 * the splash is installed and the main view model, made through Hilt's default factories, lets it go. (The
 * navigation host's first screen, the tab host, waits on app/screen2/SkinScreen.kt.)
 */
@RunWith(AppLoaderRunner::class)
class MainActivityLaunchTest {

    @Test
    fun launcherIntentCreatesMainActivityWithItsComponentAndViewModel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(context is OnSkinApplication)

        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).create().get()

        assertTrue(activity.injected)
        assertFalse(activity.viewModel.isLoading)
    }
}
