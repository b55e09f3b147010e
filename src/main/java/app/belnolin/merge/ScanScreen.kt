/*
 * Composes the scan screen. It fetches or creates a ScanViewModel in ScreenModelStore under a
 * per-screen key and renders the model's state with pushAction as the action callback. The model's
 * events go to a DialogEventTask bound to the current DialogHost and a dialog screen from
 * DialogScreenProvider. A LifecycleObserverEffect links the model to the lifecycle owner. Each
 * helper object is cached in a composer slot and rebuilt only when its inputs change.
 */
package app.belnolin.merge

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.base.BarcodeRecognitionState
import app.compose.ScreenRestart
import app.dialog.ContentSpec
import app.dialog.DialogHost
import app.dialog.DialogLocals
import app.dialog.DialogOptions
import app.events.DialogEventTask
import app.lifecycle.LifecycleObserverEffect
import app.navigation.DialogScreenProvider
import app.viewmodel.ScreenModelProvider
import cafe.adriel.voyager.core.model.ScreenModelStore
import q2.v_2
import x1.o_2
import r8.a

class ScanScreen : ContentSpec {

    override fun u(i1: Int, composer: o_2) {
        composer.T(2112793287)
        // When the bits masked by 6 are clear in i1, f(this) adds 4 if true or 2 if false; for
        // example, i1 = 0 with f false gives 2. Otherwise i1 is kept as it is.
        val dirty = if ((i1 and 6) == 0) (if (composer.f(this)) 4 else 2) or i1 else i1
        // The body is skipped through L() only when the low two bits equal 2 and y() is true.
        if ((dirty and 3) == 2 && composer.y()) {
            composer.L()
        } else {
            composer.S(1544699363)
            val context = composer.k(LocalContext) as Context
            composer.S(781010217)
            composer.S(1157296644)
            val storeChanged = composer.f(this)
            var store = composer.H()
            val empty = x1.l_2.a
            // Every cached object below follows this pattern. The value from H() is reused unless
            // the change check is true or the value is the x1.l_2.a marker; in that case a new
            // value is built and passed to b0.
            if (storeChanged || store === empty) {
                store = p8.k_2.a(this, ScreenModelStore::class, ScanModelFactory.FACTORY) as ScreenModelStore
                composer.b0(store)
            }
            composer.p(false)
            // The key joins this screen's key with the model's qualified name, so each screen key
            // gets its own ScanViewModel entry.
            val key = "$key:${ScanViewModel::class.qualifiedName}:default"
            composer.S(1157296644)
            val keyChanged = composer.f(key)
            var model = composer.H()
            if (keyChanged || model === empty) {
                ScreenModelStore.d.m(key)
                val screenModels = ScreenModelStore.b
                var screenModel = screenModels.a.get(key)
                // Only a missing entry goes through the Hilt multibinding lookup; if no provider
                // is bound, IllegalStateException is thrown.
                if (screenModel == null) {
                    // Screen models are provided through the hilt multibinding map
                    val provider = (ga0.s_2.I(mc0.c_2.C(context), u8.a_2::class.java) as u8.a_2).c()
                        .get(ScanViewModel::class.java) as r90.a_2?
                    val created = provider?.get() as ScreenModelProvider<*, *, *>?
                        ?: throw IllegalStateException(
                            "${ScanViewModel::class.java} not found in hilt graph.\nPlease, check if you have a Multibinding declaration to your ScreenModel using @IntoMap and @ScreenModelKey(" +
                                "${ScanViewModel::class.qualifiedName}::class)"
                        )
                    screenModel = created as ScanViewModel
                    // Storing the new model under the key lets later passes find it instead of
                    // building another one.
                    screenModels.put(key, screenModel)
                }
                model = screenModel as ScanViewModel
                composer.b0(model)
            }
            composer.p(false)
            composer.p(false)
            composer.p(false)
            val viewModel = model as ScanViewModel
            val state = m3.d_2.F(viewModel.state, composer)
            val lifecycleOwner = composer.k(q6.g_2.a) as androidx.lifecycle.u_2
            val dialogHost = composer.k(DialogLocals.localDialogHost) as DialogHost
            composer.R(1363075871)
            composer.R(-528883110)
            val provider = DialogScreenProvider
            val providerChanged = composer.f(provider)
            var dialog = composer.H()
            if (providerChanged || dialog === empty) {
                val screen = r8.a_2.a(provider)
                // The provider's screen must be a ContentSpec; otherwise composition fails with
                // IllegalArgumentException.
                if (screen !is ContentSpec) {
                    throw IllegalArgumentException("Current provider=[$provider] does not support dialogs")
                }
                dialog = screen
                composer.b0(dialog)
            }
            val dialogScreen = dialog as ContentSpec
            composer.p(false)
            composer.p(false)
            val value = state.getValue() as BarcodeRecognitionState
            composer.R(882337799)
            val actionChanged = composer.h(viewModel)
            var onAction = composer.H()
            if (actionChanged || onAction === empty) {
                // The pushAction reference is rebuilt only when h(viewModel) is true. It is passed
                // together with the current state value to a20.a_2.c.
                onAction = viewModel::pushAction
                composer.b0(onAction)
            }
            composer.p(false)
            a20.a_2.c(value, onAction as Function1<*, *>, composer, 0)
            val events = viewModel.events
            composer.R(882343094)
            // The task is rebuilt when either the host or the dialog screen changes, so it is
            // built from the current pair.
            val handlerChanged = composer.h(dialogHost) or composer.h(dialogScreen)
            var handler = composer.H()
            if (handlerChanged || handler === empty) {
                val task = DialogEventTask(5, dialogHost, dialogScreen, null, false)
                composer.b0(task)
                handler = task
            }
            composer.p(false)
            d0.p_2.a(events, null, null, null, handler as fa0.l_2, composer, 0)
            composer.R(882403401)
            val effectChanged = composer.h(viewModel)
            var effect = composer.H()
            if (effectChanged || effect === empty) {
                effect = LifecycleObserverEffect(viewModel, 12)
                composer.b0(effect)
            }
            composer.p(false)
            x1.u_2.b(lifecycleOwner, effect as Function1<*, *>, composer)
        }
        // This runs after both branches. ScreenRestart receives the original i1, not dirty.
        val scope = composer.s()
        if (scope != null) {
            scope.d = ScreenRestart(this, i1, 4)
        }
    }

    override fun render(composer: o_2): DialogOptions {
        composer.R(151751154)
        // Copies the options from m3.d_2.Q and changes only containerColor, to v_2.f.
        val options = m3.d_2.Q(composer).copy(containerColor = v_2.f)
        composer.p(false)
        return options
    }

    override val isVisible: Boolean = true
}
