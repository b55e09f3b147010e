/*
 * Shows a product rating dialog: dialogOptions sets the dialog's look from the default options and
 * the insets, and Content finds a ProductRatingScreenModel and passes its collected state to
 * ProductRatingContent. The model is kept in a shared store under a key made of the screen key
 * plus the model's class name, so later compositions reuse it. Hilt's screen model factory map
 * creates it only when that key has no model yet. The render, update and isVisible overrides pass
 * their calls on to these members.
 */
package app.screen5

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.dialog.ContentSpec
import app.dialog.DialogOptions
import app.preview.ColorPalette
import app.rating.content.ProductRatingContent
import app.rating.screen.ProductRatingUiState
import app.ui.compose3.UiHelpers
import layout.c1_2
import layout.c2_2
import layout.s0_2
import layout.k
import app.util4.s_2
import app.fold.n_2
import p8.k_2
import q2.v_2
import q8.b_2
import q8.a
import q8.b
import q8.d
import app.di.g_2
import x1.l_2
import x1.o_2

class ProductRatingScreen : ContentSpec {
    // ContentSpec is called in compiled form (the dialog host passes its composer): it hands on to this version's members.
    override fun render(composer: app.runtime.Composer): DialogOptions = dialogOptions(composer)
    override fun update(flags: Int, composer: app.runtime.Composer) = Content(flags, composer)
    override fun isVisible(): Boolean = isDismissible()
    @androidx.compose.runtime.Composable override fun Content() = UiHelpers.OptionsRow(this)
    override val key: String get() = a20.screenKey(this)

    /**
     * Returns the defaults with the modifier, container colour, scrim colour and drag handler
     * replaced, while every other field keeps its default; the insets value and the constant 16
     * build the modifier.
     */
    fun dialogOptions(composer: o_2): DialogOptions {
        composer.R(-1386409464)
        val defaultOptions = UiHelpers.defaultDialogOptions(composer)
        val insets = s0_2.e(composer).k

        val dialogOptions = defaultOptions
            .copy(
                modifier = c2_2.b(n_2.a, c1_2(insets, 16)),
                containerColor = v_2(ColorPalette.dialogBackground).toColor(),
                scrimColor = v_2(v_2.b(0.5f, ColorPalette.scrim)).toColor(),
                dragHandler = x1.cast(PreviewHolder.defaultPreview),
            )
        composer.p(false)
        return dialogOptions
    }

    /**
     * Always returns true, so isVisible never hides this screen.
     */
    fun isDismissible(): Boolean {
        return true
    }

    fun Content(changed: Int, composer: o_2) {
        composer.T(-1782021987)
        var value = changed

        // When the bits masked by 6 are zero, value becomes 4 if composer.f(this) is true and 2
        // otherwise, ORed with changed; for example, changed 0 with f false gives 2.
        if (changed and 6 == 0) value =
            (if (composer.f(this)) 4 else 2) or changed
        // A value of 2 passes the mask-3 test, so when composer.y() is true, composer.L() runs
        // instead of rendering; a value of 4 gives 0 here and always renders.
        if (value and 3 == 2 && composer.y()) {
            composer.L()
        } else {
            composer.S(1544699363)
            val context = (composer.k(LocalContext) as Context)
            composer.S(781010217)
            composer.S(1157296644)
            val changed2 = composer.f(this)
            // The held store is reused unless composer.f(this) is true or the held value equals
            // l_2.a; in either of those cases, k_2.a builds the store with
            // ScreenModelFactory.instance and b0 keeps it.
            var next = composer.H()
            if (changed2 || next == l_2.a) {
                next = k_2.a(this, b_2::class, ScreenModelFactory.instance) as b_2
                composer.b0(next)
            }
            composer.p(false)
            val screenModelStore = next as b_2
            // For screen key K this is K:app.screen5.ProductRatingScreenModel:default, the same
            // string that is built again as screenModelKey below.
            val contextualKey =
                "$key:${ProductRatingScreenModel::class.qualifiedName}:default"
            composer.S(1157296644)
            val changed3 = composer.f(contextualKey)
            var next2 = composer.H()
            if (changed3 || next2 == l_2.a) {
                val screenModelKey =
                    "$key:${ProductRatingScreenModel::class.qualifiedName}:default"
                b_2.d.m(screenModelKey)
                // Reuses a stored screen model, or creates it through the Hilt multibinding on first use.
                val screenModels = b_2.b
                var screenModel = screenModels.a.get(screenModelKey)
                if (screenModel == null) {
                    val provider = s_2.I(mc0.c_2.C(context), cafe.adriel.voyager.hilt.ScreenModelEntryPoint::class.java)
                        .screenModelFactories()
                        .get(ProductRatingScreenModel::class.java) as r90.a_2?
                    val created = (if (provider != null) provider.get() else null) as tf.c_2?
                        ?: throw IllegalStateException(
                            "${ProductRatingScreenModel::class.java} not found in hilt graph.\nPlease, check if you have a Multibinding declaration to your ScreenModel using @IntoMap and @ScreenModelKey(${ProductRatingScreenModel::class.qualifiedName}::class)"
                        )
                    screenModel = created as ProductRatingScreenModel
                    // Once the model is stored under this key, the next lookup with the same key
                    // finds it and skips the factory.
                    screenModels.put(screenModelKey, screenModel)
                }
                next2 = screenModel as ProductRatingScreenModel
                composer.b0(next2)
            }
            composer.p(false)
            val screenModel2 = next2 as tf.c_2
            composer.p(false)
            composer.p(false)
            // Passes the value collected from the model's state, cast to ProductRatingUiState,
            // with 0 as the flags argument.
            ProductRatingContent(
                UiHelpers.collectAsState((screenModel2 as ProductRatingScreenModel).state, composer).value as ProductRatingUiState,
                composer,
                0
            )
        }
        val scope = composer.s()
        if (scope != null) {
            // Re-runs this content when the scope is recomposed.
            scope.d = { nextComposer: o_2, _: Int ->
                Content(changed or 1, nextComposer)
            }
        }

        return
    }
}
