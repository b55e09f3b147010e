/*
 * Shows the UV index overview as a screen with dialog options. render copies the default style and
 * sets the background and overlay colours and the drag handle. update finds the screen model
 * store, then reaches a UvIndexViewModel through a remembered key and passes its overviews to
 * UvIndexOverview. The two overrides at the top forward the host's calls to these composables
 * through the stored lambdas.
 */
package app.screen3

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import app.dispatch4.UiHelpers
import app.ui.compose6.UvIndexComponents as UiComponents
import app.preview.ColorPalette
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.viewmodel.ScreenModelProvider
import app.helpers.CoroutineHelpers
import cafe.adriel.voyager.core.model.ScreenModelStore
import q8.b
import q8.d

class ModelScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }

    @Composable
    fun render(): DialogOptions {
        // The copy keeps every other default style field. The overlay is drawn at half opacity.
        return UiHelpers.createDefaultStyle().copy(
            containerColor = q2.v_2(ColorPalette.background).toColor(),
            scrimColor = q2.v_2(ColorPalette.overlay).toColor().copy(alpha = 0.5f),
            dragHandler = x1.cast(PreviewDefaults.defaultSpec)
        )
    }

    /**
     * Always visible; nothing here hides the screen.
     */
    override fun isVisible(): Boolean {
        return true
    }

    @Composable
    override fun Content() {
        UiHelpers.OptionsRow(this)
    }

    override val key: String
        get() = CoroutineHelpers.screenKey(this)

    @Composable
    fun update() {
        // Content specific data retrievals.
        val context = LocalContext.current
        // ScreenModel
        val store = androidx.compose.runtime.remember(this) {
            // Keyed on this screen, so the lookup runs once per screen instance in the
            // composition.
            p8.k_2.a(this, ScreenModelStore::class, ScreenModelInitializer) as ScreenModelStore
        }
        // Registered ViewModel
        val modelKey = this.key + ':' + UvIndexViewModel::class.simpleName + ':' + "default"
        // Runs again only when modelKey changes. On a miss, the factory bound to UvIndexViewModel
        // in the Hilt graph creates it.
        val viewModel = androidx.compose.runtime.remember(modelKey) {
            store.d.m(modelKey)
            store.b.getOrPut(modelKey) {
                // A missing factory, or one whose result is not a UvIndexViewModel, ends in an
                // IllegalStateException with setup hints.
                ga0.s_2.I(mc0.c_2.C(context), cafe.adriel.voyager.hilt.ScreenModelEntryPoint::class.java)
                    .screenModelFactories()[UvIndexViewModel::class.java]
                    ?.get() as UvIndexViewModel?
                    ?: throw IllegalStateException(
                        "${UvIndexViewModel::class.java} not found in hilt graph.\nPlease, check if you have a Multibinding declaration to your ScreenModel using @IntoMap and @ScreenModelKey(${UvIndexViewModel::class.simpleName}::class)"
                    )
            }
        } as UvIndexViewModel
        val overviews = UiHelpers.rememberLifecycleState(viewModel.overviews())
        UiComponents.UvIndexOverview(
            overviews = overviews.value
        )
    }
}
