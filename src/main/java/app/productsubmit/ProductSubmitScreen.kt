/*
 * Describes a dialog screen: its key, dialog options with the surface container colour and a
 * transparent scrim, a visibility that is always true, and a frame drawn by DialogFrame. The
 * update composable gets ProductSubmitViewModel through the activity's injecting factory. It then
 * registers the view model's pushAction as the action handler and passes each event the view model
 * emits to the current dialog host. The lookup needs the composition to provide a context, a
 * lifecycle owner that has a default factory, and a view model store owner.
 */
package app.productsubmit

import actionhandling.RegisterActionHandler
import activitylookup.findActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.LocalDialogHost
import builders.ComponentBuilder
import component.ActivityComponentImpl
import dialogdefaults.DialogFrame
import dialogdefaults.rememberDialogOptions
import entrypointaccess.EntryPointLookup
import entrypoints.ViewModelFactoryEntryPoint
import eventcollection.CollectEvents
import graphics.ComposeColor
import lifecyclelocals.LocalScreenLifecycleOwner
import screenkeys.screenKeyOf
import viewmodelfactory.InjectingViewModelFactory
import viewmodels.ViewModelResolver

/**
 * Dialog screen for submitting a product. Its actions go to [ProductSubmitViewModel]
 * and the view model's events are handed to the dialog host.
 */
public class ProductSubmitScreen : ContentSpec {

  /**
   * The key comes from screenKeyOf applied to this instance.
   */
  override fun getKey(): String = screenKeyOf(this)

  @Composable
  override fun getContentPadding(): DialogOptions =
    rememberDialogOptions().copy(
      containerColor = ComposeColor.surface,
      scrimColor = Color.Transparent,
    )

  override val dialogVisibility: Boolean
    get() = true

  @Composable
  override fun Frame() {
    DialogFrame(this)
  }

  /**
   * Obtains the view model through the activity's injecting factory, forwards actions
   * to it and hands its events to the dialog host.
   */
  @Composable
  override fun update() {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Throws IllegalStateException with this message when the composition provides no store owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Keyed on the class, so the lookup runs once at this place in the composition and
    // recompositions reuse the result.
    val viewModel = remember(ProductSubmitViewModel::class) {
      // Throws IllegalArgumentException when the lifecycle owner supplies no default factory or
      // creation extras.
      val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
        "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
      }
      val store = requireNotNull(viewModelStoreOwner.viewModelStore) {
        "$viewModelStoreOwner is null or have a null viewModelStore"
      }
      val activity = findActivity(context)
      val delegateFactory = factoryOwner.defaultViewModelProviderFactory
      // The cast throws ClassCastException if the entry point is some other component type.
      val component = EntryPointLookup.get(activity, ViewModelFactoryEntryPoint::class.java) as ActivityComponentImpl
      val keySet = ActivityComponentImpl.viewModelKeys()
      val componentBuilder = ComponentBuilder(11, component.singletonComponent, component.retainedComponent)
      // Joins the component's view model key set, the owner's default factory and the component
      // builder into one factory.
      val factory = InjectingViewModelFactory(keySet, delegateFactory, componentBuilder)
      val extras = factoryOwner.defaultViewModelCreationExtras
      val resolver = ViewModelResolver(store, factory, extras)
      val modelClass = ProductSubmitViewModel::class
      // qualifiedName is null for local and anonymous classes, which therefore fail here.
      val className = requireNotNull(modelClass.qualifiedName) {
        "Local and anonymous classes can not be ViewModels"
      }
      // Uses the default key format of the androidx ViewModelProvider, so a model already held
      // under that key in this store is returned instead of a new one.
      resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass)
    } as ProductSubmitViewModel
    val dialogHost = LocalDialogHost.current
    val screenLifecycleOwner = LocalScreenLifecycleOwner.current
    RegisterActionHandler(viewModel::pushAction)
    CollectEvents(viewModel.events(), null, null, null) { event ->
      dialogHost.handle(event)
    }
    DisposableEffect(screenLifecycleOwner) {
      onDispose { }
    }
  }
}
