/*
 * Describes a dialog content item for one product id and name. render returns the default dialog
 * style with a fixed container colour and drag handler. update obtains a
 * MatchTypeIngredientViewModel through the lifecycle owner's default factory and shows its state.
 * It also builds a lambda that sends this item's productId and name to the view model as
 * CacheProductMatchTypeIngredientData; the view model stores them so its flow can look up the
 * match tag. Events from the view model go to a DialogEventHandler bound to the current
 * DialogHost.
 */
package home

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.dialogLocal
import app.dialog.DialogHost
import app.compose3.UiHelpers
import app.coroutine3.CoroutineHelpers
import app.effects.EventEffects
import app.events.DialogEventHandler
import product.ingredient.ProductMatchTypeIngredientState
import product.ingredient.CacheProductMatchTypeIngredientData
import app.recompose.RecomposeCallback
import app.preview.ColorPalette
import x1.o_2
import s4.b

class MatchTypeIngredientItem(
    val productId: String,
    val name: String
) : ContentSpec {

    /**
     * Every instance reports itself visible, and its key comes from CoroutineHelpers.keyOf(this).
     */
    override fun isVisible(): Boolean = true

    override val key: String get() = CoroutineHelpers.keyOf(this)

    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the members below.
    override fun render(composer: app.runtime.Composer): DialogOptions = render(composer as o_2)
    override fun update(flags: Int, composer: app.runtime.Composer) = update(flags, composer as o_2)
    @androidx.compose.runtime.Composable override fun Content() = app.ui.compose3.UiHelpers.OptionsRow(this)

    fun Preview(p1: Int, composer: o_2) {
        UiHelpers.ContentCard(this, composer, p1)
    }

    /**
     * Between composer.R(1887704704) and composer.p(false), copies the default style with
     * ColorPalette.containerColor and the PreviewHolder default preview as drag handler.
     */
    fun render(composer: o_2): DialogOptions {
        composer.R(1887704704)
        val options = UiHelpers.createDefaultStyle(composer).copy(
            containerColor = androidx.compose.ui.graphics.Color(ColorPalette.containerColor.toULong()),
            dragHandler = x1.cast(app.screen5.PreviewHolder.defaultPreview),
        )
        composer.p(false)
        return options
    }

    fun update(p1: Int, composer: o_2) {
        composer.T(-1676067637)
        val dirty: Int
        // Example: p1 = 0 leaves the 6 bits clear. If composer.f(this) is true, dirty is 4, (4 and
        // 3) = 0, and the body runs. If it is false, dirty is 2 and the body is skipped whenever
        // composer.y() is true.
        if ((p1 and 6) == 0) {
            dirty = (if (composer.f(this)) 4 else 2) or p1
        } else {
            dirty = p1
        }
        if ((dirty and 3) == 2 && composer.y()) {
            composer.L()
        } else {
            // thisChanged is 4 when dirty's low bits are 4, as in the f-true case above; that
            // later forces a new lambda.
            val thisChanged = dirty and 0xe
            composer.S(784502774)
            val context = composer.k(LocalContext) as Context
            val lifecycleOwner = composer.k(androidx.compose.ui.platform.LocalLifecycleOwner) as LifecycleOwner
            val viewModelOwner = s6.b_2.a(composer)
            // A missing view-model owner throws IllegalStateException before any view model
            // lookup.
            if (viewModelOwner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val changed = l1.o0_2.u(ga0.l0_2.a, MatchTypeIngredientViewModel::class.java, composer, 322912341)
            // The view model is built when changed is true or remembered equals x1.l_2.a.
            // Otherwise the instance already remembered here is reused.
            var remembered = composer.H()
            val empty = x1.l_2.a
            // Creates the view model through the activity's view model factory when none is remembered yet
            if (changed || remembered == empty) {
                val factoryOwner: HasDefaultViewModelProviderFactory?
                if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
                    factoryOwner = lifecycleOwner
                } else {
                    factoryOwner = null
                }
                // The lifecycle owner must implement HasDefaultViewModelProviderFactory; otherwise
                // IllegalArgumentException names the owner.
                if (factoryOwner == null) {
                    val message = s4.c_2.f(lifecycleOwner, " is not a androidx.lifecycle.HasDefaultViewModelProviderFactory")
                    throw IllegalArgumentException(message.toString())
                }
                val store = viewModelOwner.viewModelStore
                if (store == null) {
                    val message = s4.e_2.g(viewModelOwner, " is null or have a null viewModelStore")
                    throw IllegalArgumentException(message.toString())
                }
                val activity = mc0.c_2.C(context)
                val delegateFactory = s4.c_2.c(factoryOwner, activity, "activity", "delegateFactory")
                val component = w3.n_2.h0(activity, u8.c_2::class.java) as r9.g_2
                val keySet = r9.g_2.a()
                val componentBuilder = i8.s_2(11, component.a, component.b)
                val factory = a80.e_2(keySet, delegateFactory, componentBuilder)
                val extras = l1.o0_2.r(factoryOwner, store, "store", factory, "factory")
                val provider = s4.c_2.d(extras, "defaultCreationExtras", store, factory, extras)
                val modelClass = s4.e_2.l(
                    MatchTypeIngredientViewModel::class.java,
                    "modelClass",
                    MatchTypeIngredientViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                val qualifiedName = modelClass.b()
                // A null from modelClass.b() stops creation with IllegalArgumentException before
                // the provider is asked for the view model.
                if (qualifiedName == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                remembered = l1.o0_2.f("androidx.lifecycle.ViewModelProvider.DefaultKey:", qualifiedName, provider, modelClass, composer)
            }
            val viewModel = remembered as ViewModel
            composer.p(false)
            composer.p(false)

            val model = viewModel as MatchTypeIngredientViewModel
            // viewState follows model.state. ScreenLifecycleHost below casts its value to
            // ProductMatchTypeIngredientState, the type the view model starts with.
            val viewState = UiHelpers.rememberLifecycleState(model.state, composer)
            val effectOwner = composer.k(q6.g_2.a) as LifecycleOwner
            val dialogHost = composer.k(dialogLocal) as DialogHost

            UiHelpers.ScreenLifecycleHost(viewState.value as ProductMatchTypeIngredientState, composer, 0)

            composer.R(-74122933)
            // A new lambda is made when thisChanged is 4, when composer.h(model) is true, or when
            // nothing is remembered yet. The lambda reads this item's productId and name when it
            // runs.
            val isDirty = (thisChanged == 4) or composer.h(model)
            var callback = composer.H()
            if (isDirty || callback == empty) {
                // The dialog's tag is handed to the view model each time the dialog starts (LambdaDispatcher's kind 22).
                callback = { _: Any? -> model.onAction(CacheProductMatchTypeIngredientData(productId, name)); object : x1.e0_2 { override fun a() {} } }
                composer.b0(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val onLifecycle = callback as (Any?) -> Any?
            composer.p(false)
            // The lambda goes to x1.u_2.b with the owner read from q6.g_2.a, not the
            // LocalLifecycleOwner used for the factory.
            x1.u_2.b(effectOwner, onLifecycle, composer)

            val events = model.events
            composer.R(-74111957)
            val hostChanged = composer.h(dialogHost)
            var eventHandler = composer.H()
            // The DialogEventHandler is rebuilt when composer.h(dialogHost) is true or nothing is
            // remembered yet, so it follows the host of the latest composition.
            if (hostChanged || eventHandler == empty) {
                eventHandler = DialogEventHandler(dialogHost, null, 12)
                composer.b0(eventHandler)
            }
            val onEvent = eventHandler as fa0.l_2
            composer.p(false)
            // collectEvents gets the handler as onEvent and null for its three other optional
            // arguments.
            EventEffects.collectEvents(events, null, null, null, onEvent, composer, 0)
        }
        // Re-runs this content with the same flags on recomposition
        val scope = composer.s()
        if (scope != null) {
            scope.d = RecomposeCallback(this, p1, 1)
        }
    }
}
