/*
 * Defines a dialog screen. Its options keep the default dialog style with a different container
 * color, and its content is an OptionsRow. The body gets or creates one VelroVioStore per screen
 * key and registers the store's pushAction with the scaffold helper. Every effect the store emits
 * is forwarded to the dialog dispatcher from dialogLocal.
 */
package app.screen

import androidx.compose.runtime.Composable
import app.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.coroutines.CollectEffect
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.dialog.dialogLocal
import app.shared.AppHelpers
import app.sheet.OptionsRow
import app.sheet.createDefaultStyle
import cafe.adriel.voyager.core.model.ScreenModelStore
import app.util4.s_2
import app.util5.c_2
import p8.k_2
import q8.b
import q8.d
import q2.v_2
import u8.a_2
import kotlin.reflect.typeOf

public class VelroVioScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): both hand on to the composable functions below.
    override fun render(composer: Composer): DialogOptions = x1.cast<Function2<Any?, Int, DialogOptions>>(options)(composer, 0)
    override fun update(flags: Int, composer: Composer) = x1.cast<Function2<Any?, Int, Unit>>(body)(composer, 0)
    private val options: @Composable () -> DialogOptions = { render() }
    private val body: @Composable () -> Unit = { update() }
    override val key: String get() = a20.screenKey(this)

    @Composable
    fun render(): DialogOptions {
        // Everything except containerColor comes from createDefaultStyle.
        return createDefaultStyle().copy(containerColor = v_2(v_2.f).toColor())
    }

    /**
     * The dialog is always shown; there is no visibility condition.
     */
    override fun isVisible(): Boolean = true

    @Composable
    override fun Content() {
        OptionsRow(this)
    }

    @Composable
    fun update() {
        val context = LocalContext.current
        // Keyed on this screen, so the store lookup runs once per screen instance rather than on
        // every recomposition.
        val screenModelStore = remember(this) {
            k_2.a(this, typeOf<ScreenModelStore>(), ScreenModelFactory) as ScreenModelStore
        }
        // For example, a key "K" gives "K:app.screen.VelroVioStore:default".
        val screenModelKey = "$key:${VelroVioStore::class.qualifiedName}:default"
        val screenModel = remember(screenModelKey) {
            val storeKey = "$key:${VelroVioStore::class.qualifiedName}:default"
            screenModelStore.d.m(storeKey)
            // getOrPut creates the model only for a new key, so later compositions with the same
            // key reuse the same VelroVioStore.
            screenModelStore.b.getOrPut(storeKey) {
                // Looks the screen model up in the Hilt multibinding map of the activity
                val provider = s_2.I(c_2.C(context), a_2::class.java).c()[VelroVioStore::class.java]
                // If the map has no entry for VelroVioStore, error throws IllegalStateException
                // with the multibinding hint.
                val model = provider?.get()
                    ?: error(
                        "${VelroVioStore::class.java} not found in hilt graph.\nPlease, check if you have a Multibinding declaration to your ScreenModel using @IntoMap and @ScreenModelKey(${VelroVioStore::class.qualifiedName}::class)"
                    )
                model as VelroVioStore
            } as VelroVioStore
        }
        val dispatcher = dialogLocal.current
        AppHelpers.showScaffold(screenModel::pushAction)
        // For example, a Confirm action makes the store emit Done, which reaches the dispatcher
        // here.
        CollectEffect(screenModel.effects, null, null, null) { effect ->
            dispatcher.dispatch(effect)
        }
    }
}
