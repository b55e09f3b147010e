package com.cyridex.cosmetics.presentation

import app.screen4.AppLoaderRunner
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.deeplink.DeeplinkInteractor
import app.di.AppComponent
import app.notification3.MainActivityActions
import app.product.GroupId
import app.product.RejectedProductClickAction
import app.product.ScoredProductClickAction
import app.product.UvIndexWarningClickAction
import app.product.ViralProductClickAction
import app.screen2.DeepLinkData
import com.cyridex.cosmetics.OnSkinApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import product3.ProductId
import yy.DeepLinkAction

// deep links & launch extras — a tapped notification's click action in the launch extras, then an ACTION_VIEW
// link, reach the main view model as MainActivityActions and DeepLinkAction (the link goes on to the deep-link
// interactor: a product link, an invalid one); other intent actions are ignored.
@RunWith(AppLoaderRunner::class)
class MainActivityIntentsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** WorkManager, which the app's startup provider sets up once per process (the main view model's app start uses it). */
    @Before
    fun initializeWorkManager() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun handBackWorkManager() = WorkManagerImpl.setDelegate(null)

    // the extra under which notification/NotificationIntentFactory puts a notification's click action
    private fun launch(click: Parcelable) = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        .putExtra("com.cyridex.cosmetics.core.notification.click.NOTIFICATION_CLICK_ACTION_EXTRA", click)

    @Test
    fun launchExtrasAndDeepLinksReachTheMainViewModel() {
        val click = ScoredProductClickAction(false, GroupId(3), "101")
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch(click)).create()
        val actions = controller.get().viewModel.actions
        assertEquals(listOf(MainActivityActions(click)), actions.replayCache)

        val link = Uri.parse("https://app.example/product/101")
        controller.newIntent(Intent(Intent.ACTION_VIEW, link))
        assertEquals(listOf(DeepLinkAction(link)), actions.replayCache)
        // the main view model hands the link on to the graph's deep-link interactor, whose link the home screen follows
        val deepLinks = ((context as OnSkinApplication).generatedComponent() as AppComponent).deeplinkInteractorProvider.get()
            as DeeplinkInteractor
        fun next() = runBlocking { withTimeout(30_000) { deepLinks.deeplinkFlow.first() } }
        assertEquals(DeepLinkData.Product(ProductId("101")), next())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/unknown")))
        assertEquals(DeepLinkData.Invalid, next())
        controller.newIntent(Intent(Intent.ACTION_SEND, Uri.parse("https://app.example/other")))
        assertEquals(listOf(DeepLinkAction(Uri.parse("https://app.example/unknown"))), actions.replayCache)
    }

    /** Each kind of click action comes back from the system's parcelled intent as the notification sent it. */
    @Test
    fun clickActionsSurviveTheParcelledLaunchIntent() {
        listOf(ScoredProductClickAction(true, null, "101"), RejectedProductClickAction(true, GroupId(7), "r-5"),
            ViralProductClickAction(true, "101", "Brand", "Cream", "https://img.example/1.jpg", 87), UvIndexWarningClickAction(true),
        ).forEach { click ->
            val parcel = Parcel.obtain()
            launch(click).writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val delivered = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
            val activity = Robolectric.buildActivity(MainActivity::class.java, delivered).create().get()
            assertEquals(listOf(MainActivityActions(click)), activity.viewModel.actions.replayCache)
        }
    }
}
