package com.cyridex.cosmetics.presentation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The launcher intent of the manifest starts MainActivity: the activity component is looked up on its first
 * context (ActivityStartCallback), the splash is installed and the main view model, made through Hilt's default
 * factories, lets it go. (The navigation host's first screen waits on the screen registrations of the Application.)
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MainActivityLaunchTest {

    @Test
    fun launcherIntentCreatesMainActivityWithItsComponentAndViewModel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).create().get()

        assertTrue(activity.injected)
        assertFalse(activity.viewModel.isLoading)
    }
}
