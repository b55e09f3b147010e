// Stand-in for voyager-hilt (cafe.adriel.voyager:voyager-hilt), which the registry serves in no
// version: the two helpers the screens call. Both hand on to the real machinery: getViewModel to
// the screen's ViewModelStoreOwner (given by the Voyager navigator) with the activity's Hilt
// view-model factory, getScreenModel to Voyager's rememberScreenModel with a factory taken from
// the activity component (for a model that is a view model, as the sign-in dialogs' are, to
// getViewModel with its assisted factory).
package cafe.adriel.voyager.hilt

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Provider

/** What the activity component hands out: the assisted factories of screen models, by their class. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface ScreenModelEntryPoint : u8.a_2 {
    fun screenModelFactories(): Map<Class<*>, @JvmSuppressWildcards Provider<Any>>

    /** The screen models themselves by their class (voyager-hilt's screenModels(), u8.a_2.c); none unless bound. */
    override fun c(): Map<Class<out ScreenModel>, @JvmSuppressWildcards Provider<ScreenModel>> = emptyMap()
}

/** The activity under a (possibly wrapped) context. */
fun Context.componentActivity(): ComponentActivity {
    var context = this
    while (context !is ComponentActivity) {
        context = (context as? ContextWrapper)?.baseContext ?: error("no activity under $this")
    }
    return context
}

/** The screen's view model of type T, made by the activity's Hilt factory and kept in the screen's store. */
@Composable
inline fun <reified T : ViewModel> Screen.getViewModel(viewModelProviderFactory: ViewModelProvider.Factory? = null): T {
    val context = LocalContext.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "no ViewModelStoreOwner for $key" }
    return remember(key, owner) {
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val factory = viewModelProviderFactory ?: DefaultViewModelFactories.getActivityFactory(
            context.componentActivity(),
            defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory(),
        )
        ViewModelProvider.create(owner.viewModelStore, factory, defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty)[T::class]
    }
}

/** The screen's model of type T, made once per screen and tag by [factory] from the Hilt factory F. */
@Composable
inline fun <reified T : ScreenModel, reified F : Any> Screen.getScreenModel(tag: String? = null, noinline factory: (F) -> T): T {
    val context = LocalContext.current
    return rememberScreenModel(tag) {
        val provider = EntryPoints.get(context.componentActivity(), ScreenModelEntryPoint::class.java)
            .screenModelFactories()[F::class.java]
            ?: error("${F::class.java} not found in the activity component's screen model factories")
        factory(provider.get() as F)
    }
}

/**
 * The screen's view model of type T made by its Hilt assisted factory F: [viewModelFactory] gets F from the view
 * model's component (Hilt's creation callback) and builds T with the screen's arguments.
 */
@Composable
inline fun <reified T : ViewModel, reified F> Screen.getViewModel(noinline viewModelFactory: (F) -> T): T {
    val context = LocalContext.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "no ViewModelStoreOwner for $key" }
    return remember(key, owner) {
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val factory = DefaultViewModelFactories.getActivityFactory(
            context.componentActivity(),
            defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory(),
        )
        val extras = (defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty).withCreationCallback(viewModelFactory)
        ViewModelProvider.create(owner.viewModelStore, factory, extras)[T::class]
    }
}

/** A dialog model that is a view model (the authorization dialog's): the view model made by its assisted factory F. */
@Composable
inline fun <reified T : ViewModel, reified F> Screen.getScreenModel(noinline factory: (F) -> T): T = getViewModel(factory)

/** The same, one view model per [tag] (the code dialog's: one per address). */
@Composable
inline fun <reified T : ViewModel, reified F> Screen.getScreenModel(tag: String, noinline factory: (F) -> T): T {
    val context = LocalContext.current
    val owner = checkNotNull(LocalViewModelStoreOwner.current) { "no ViewModelStoreOwner for $key" }
    return remember(key, tag, owner) {
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val hilt = DefaultViewModelFactories.getActivityFactory(
            context.componentActivity(),
            defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory(),
        )
        val extras = (defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty).withCreationCallback(factory)
        ViewModelProvider.create(owner.viewModelStore, hilt, extras)["$key:$tag", T::class]
    }
}
