package com.cyridex.cosmetics.presentation

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.notification3.MainActivityActions
import app.product.GroupId
import app.product.ScoredProductClickAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import yy.DeepLinkAction

// job 7: deep links & launch extras — a tapped notification's click action in the launch extras, then an ACTION_VIEW
// link, reach the main view model as MainActivityActions and DeepLinkAction; other intent actions are ignored.
@RunWith(AndroidJUnit4::class)
class MainActivityIntentsTest {

    @Test
    fun launchExtrasAndDeepLinksReachTheMainViewModel() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val click = ScoredProductClickAction(false, GroupId(3), "101")
        // the extra under which notification/NotificationIntentFactory puts a notification's click action
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra("com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA", click)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create()
        val actions = controller.get().viewModel.actions
        assertEquals(listOf(MainActivityActions(click)), actions.replayCache)

        val link = Uri.parse("https://app.example/product/101")
        controller.newIntent(Intent(Intent.ACTION_VIEW, link))
        assertEquals(listOf(DeepLinkAction(link)), actions.replayCache)
        controller.newIntent(Intent(Intent.ACTION_SEND, Uri.parse("https://app.example/other")))
        assertEquals(listOf(DeepLinkAction(link)), actions.replayCache)
    }
}
