/*
 * A screen spec for one product and match type. render supplies dialog options that carry
 * LoadingItem, and update draws the screen itself. update gets CachedProductViewModel from the
 * view model store through the activity's factory and shows its collected state in
 * ExplanationSections.ResultSection. It routes the view model's events to the current DialogHost
 * through HostEventHandler and registers a ScreenEffectLambda with disposableEffect on the
 * lifecycle owner. Remembered objects are rebuilt only when their keys change, and endRestartGroup
 * returns a scope whose block reruns update.
 */
package app.pipeline2

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.common.CommonFunctions
import app.component.ActivityComponentImpl
import app.context.ContextUtils
import i8.s_2 as ViewModelComponent
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.dialog.dialogLocal
import app.dialog.DialogOptions
import app.effects.EventEffects
import app.entry.ActivityEntryPoint
import app.events.HostEventHandler
import app.explanation.ExplanationSections
import app.factory.ViewModelFactory
import app.helpers.CoroutineHelpers
import app.inline.InlineHelpers
import app.interop.InteropChecks
import app.interop.InteropUtils
import app.lifecycle.LifecycleLocals
import app.matching.ProductMatchType
import app.owners.ViewModelOwnerDispatcher
import app.preview.ColorPalette
import app.productmatch.ProductMatchTypeExplanationState
import app.util4.ReflectionTypes
import app.runtime.CompositionMarkers
import app.runtime.RuntimeFunctions
import app.runtime.Composer as UiComposer
import app.support.ComposeSupport
import app.ui.ScreenEffectLambda
import app.ui.content2.LoadingItem
import app.util4.BooleanTransform

class ProductScreen(
    val productId: String,
    val matchType: ProductMatchType
) : ContentSpec {

    /**
     * This is a getter, so the key is recomputed from this instance on every read.
     */
    override val key: String get() = CoroutineHelpers.screenKey(this)

    override fun render(composer: UiComposer): DialogOptions {
        composer.startReplaceGroup(-1305458508)
        val options = DialogOptions.create(
            ComposeSupport.createDefaultStyle(composer),
            null,
            ColorPalette.sheetContainer,
            0L,
            LoadingItem,
            475
        )
        // Closes the replace group opened at the start of render before the options are returned.
        composer.end(false)
        return options
    }

    /**
     * Always true; no state is checked.
     */
    override fun isVisible(): Boolean = true

    // Voyager composes the screen through Content; the compiled-form body does the work.
    @androidx.compose.runtime.Composable
    override fun Content() = renderPreview(0, x1.o_2.of(androidx.compose.runtime.currentComposer))

    fun renderPreview(changed: Int, composer: UiComposer) {
        ComposeSupport.renderScreen(this, composer, changed)
    }

    override fun update(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(1944287881)
        // When bits 1 and 2 of changed are both clear, the caller left the screen's change state
        // open, so the composer decides: 4 if this instance changed, 2 if not. For changed = 0 and
        // an unchanged screen, dirty = 2.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
        // The body is skipped only when bits 0 and 1 read exactly 2 and the composer allows
        // skipping. A dirty of 2 skips, while any dirty with bit 0 set, such as 3, always runs.
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Keeps bits 1 to 3, so selfDirty is 4 only when this screen was found changed. The
            // effect key further down depends on it.
            val selfDirty = dirty and 0xe
            composer.startReplaceableGroup(784502774)
            val context = composer.consume(LocalContext) as Context
            val lifecycleOwner = composer.consume(LocalLifecycleOwner) as LifecycleOwner
            // Throws IllegalStateException when the composition provides no store owner.
            val owner = ViewModelOwnerDispatcher.currentOwner(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // The block below runs only when keyChanged is true or the slot is still empty.
            val keyChanged = InlineHelpers.startViewModelGroup(
                ReflectionTypes.FACTORY,
                CachedProductViewModel::class.java,
                composer,
                322912341
            )
            var remembered = composer.rememberedValue()
            val empty = CompositionMarkers.EMPTY
            // Builds the view model through the activity's view model factory.
            if (keyChanged || remembered === empty) {
                // The lifecycle owner must supply a default factory and creation extras; otherwise
                // this throws IllegalArgumentException.
                val factoryOwner = lifecycleOwner as? HasDefaultViewModelProviderFactory
                    ?: throw IllegalArgumentException(
                        InteropUtils.concat(lifecycleOwner, " is not a androidx.lifecycle.HasDefaultViewModelProviderFactory").toString()
                    )
                val store = owner.viewModelStore
                    ?: throw IllegalArgumentException(
                        InteropChecks.describe(owner, " is null or have a null viewModelStore").toString()
                    )
                val activity = ContextUtils.findActivity(context)
                val delegateFactory = InteropUtils.delegateFactory(factoryOwner, activity, "activity", "delegateFactory")
                // The factory is built from the activity's entry point component: its view model
                // key set, the activity's delegate factory, and a builder made from the
                // component's parent and retained values.
                val component = CommonFunctions.entryPoint(activity, ActivityEntryPoint::class.java) as ActivityComponentImpl
                val keySet = ActivityComponentImpl.viewModelKeys()
                val componentBuilder = ViewModelComponent(11, component.parent, component.retained)
                val factory = ViewModelFactory(keySet, delegateFactory, componentBuilder)
                val extras = InlineHelpers.creationExtras(factoryOwner, store, "store", factory, "factory")
                val provider = InteropUtils.provider(extras, "defaultCreationExtras", store, factory, extras)
                val modelClass = InteropChecks.kotlinClass(
                    CachedProductViewModel::class.java,
                    "modelClass",
                    CachedProductViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                // Local and anonymous classes have no qualified name, so they cannot form the
                // store key and are rejected.
                val className = modelClass.qualifiedName()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows ViewModelProvider's default form, the prefix plus the qualified
                // class name. Repeated lookups in the same store therefore name the same entry.
                remembered = InlineHelpers.getViewModel(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:",
                    className,
                    provider,
                    modelClass,
                    composer
                )
            }
            val viewModel = remembered as CachedProductViewModel
            // These two ends close the groups opened for the view model lookup. They must stay
            // paired with those starts, or the composer's groups fall out of step.
            composer.end(false)
            composer.end(false)

            // Reading state.value below ties this composition to the view model's state, so each
            // new state redraws the result section.
            val state = ComposeSupport.collectAsState(viewModel.state, composer)
            val lifecycle = composer.consume(LifecycleLocals.OWNER) as LifecycleOwner
            val host = composer.consume(dialogLocal) as DialogHost
            ExplanationSections.ResultSection(state.value as ProductMatchTypeExplanationState, composer, 0)

            val sharedFlow = viewModel.events
            composer.startReplaceGroup(-1439390782)
            // The handler is rebuilt only when a different DialogHost instance is provided, so
            // events reach the current host.
            val hostChanged = composer.changedInstance(host)
            var rememberedHandler = composer.rememberedValue()
            if (hostChanged || rememberedHandler === empty) {
                rememberedHandler = HostEventHandler(host, null, 5)
                composer.updateRememberedValue(rememberedHandler)
            }
            val onEvent = rememberedHandler as BooleanTransform
            composer.end(false)
            EventEffects.observe(sharedFlow, null, null, null, onEvent, composer, 0)

            composer.startReplaceGroup(-1439384542)
            // The effect is rebuilt when the view model instance changes or when this screen
            // changed. For example, changed = 0 with a changed screen gives dirty 4, so selfDirty
            // is 4 and a new ScreenEffectLambda is made.
            val effectChanged = composer.changedInstance(viewModel) or (selfDirty == 4)
            var rememberedEffect = composer.rememberedValue()
            if (effectChanged || rememberedEffect === empty) {
                rememberedEffect = ScreenEffectLambda(13, viewModel, this)
                composer.updateRememberedValue(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = rememberedEffect as (Any?) -> Any?
            composer.end(false)
            // The effect is tied to the lifecycle owner taken from LifecycleLocals.OWNER.
            RuntimeFunctions.disposableEffect(lifecycle, effect, composer)
        }
        val scope = composer.endRestartGroup()
        // A null scope gets no update block.
        if (scope != null) {
            // Passing changed or 1 sets bit 0. For example, changed 0 becomes 1, dirty becomes 3
            // or 5, and the skip test fails, so a restart always runs the body.
            scope.updateBlock = { c: Any?, _: Any? -> update(changed or 1, c as UiComposer) }
        }
    }
}
