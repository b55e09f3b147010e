/*
 * Builds Hilt's view-model factory by hand, as the app's screens get theirs, and checks that three
 * assisted view models come from their factory's create call. Each factory gets the argument the
 * screen passes: a product id, a product link or a review id. make sets up the factory and a
 * creation callback in the extras. ViewModelProvider then asks Hilt's factory, which hands the
 * callback the assisted factory; the model the callback returns is what the provider gives back.
 */
package di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import app.screen4.AppLoaderRunner
import com.cyridex.cosmetics.OnSkinApplication
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import product2.ProductLink
import stubs.backend.BackendServer

/**
 * The screens whose view model takes the destination's argument (hiltViewModel<VM, Factory> { it.create(arg) }) get it
 * from Hilt's factory over the activity component's key set and view-model component: the "all recommendations" list
 * of a product, the product image viewer and one own review's details each get the model their
 * assisted factory makes for the argument.
 */
@RunWith(AppLoaderRunner::class)
class AssistedViewModelsTest {
    /**
     * Starts the server and sets api.base.url when the test instance is constructed, ahead of
     * every test method; stop undoes both.
     */
    private val server = BackendServer.start().also { System.setProperty("api.base.url", it.baseUrl + "api/") }
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Before
    fun workManager() {
        val app = ApplicationProvider.getApplicationContext<OnSkinApplication>()
        // A WorkManager delegate whose executor runs each task on the calling thread; stop clears
        // it.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(Executor { it.run() }).build()))
    }

    @After
    fun stop() {
        WorkManagerImpl.setDelegate(null)
        server.stop()
        System.clearProperty("api.base.url")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <F> make(modelClass: Class<out ViewModel>, callback: (F) -> ViewModel): ViewModel {
        val component = ActivityComponent(activity)
        // The activity's default factory is the delegate Hilt's factory uses for classes outside
        // its key set.
        val factory = HiltViewModelFactory(ActivityComponent.a(), activity.defaultViewModelProviderFactory, i8.s_2(11, component.a, component.b))
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras)
        // Hilt's factory reads this key from the extras and calls the lambda with the assisted
        // factory for the requested class.
        extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] = { f: Any? -> callback(f as F) }
        // The provider keys models by class in the activity's store, so each class is made once
        // per store.
        return ViewModelProvider.create(activity.viewModelStore, factory, extras)[modelClass as Class<ViewModel>]
    }

    @Test
    fun eachScreenGetsTheModelItsFactoryMakesForItsArgument() {
        var recommendations: ViewModel? = null
        val list = make<app.job.continuation.ProductViewModelFactory>(app.job.continuation.ProductViewModel::class.java) {
            it.create("101").also { made -> recommendations = made }
        }
        // assertSame shows the provider returned the object the create call made, not a second
        // instance.
        assertSame(recommendations, list)

        val image = make<app.gallery.GalleryImageViewModel.Factory>(app.gallery.GalleryImageViewModel::class.java) {
            it.create(ProductLink("https://img.example/101.png"))
        } as app.gallery.GalleryImageViewModel
        // The gallery model's state exposes the given link's URL as its model.
        assertEquals("https://img.example/101.png", image.state.value.model)

        var details: ViewModel? = null
        val review = make<userreview.screen.ReviewViewModelFactory>(userreview.screen.ReviewViewModel::class.java) {
            it.create("7").also { made -> details = made }
        }
        assertSame(details, review)
    }
}
