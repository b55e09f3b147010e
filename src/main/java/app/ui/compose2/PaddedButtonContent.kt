/*
 * Lays out a padded, full-size box that holds a background layer, the safe options controls and an
 * aligned action button, with the padding passed in as the first argument. safeBottom, safeOpen
 * and safePadding go to SafeOptions.safeOptions. safePadding is also wrapped in a remembered
 * CallbackAction that becomes the button's click handler, and trailing goes to
 * ActionButtons.actionButton. The body runs between composer.V() and composer.p(true), or
 * composer.L() is called instead.
 */
package app.ui.compose2

import actions.CallbackAction
import buttons.ActionButtons
import layout.c2_2
import layout.h1_2
import app.fold.n_2
import app.productui.u1_2
import layers.BackgroundLayers
import options.SafeOptions
import app.dispatch4.m0_2
import app.dispatch4.o0_2
import transform.BooleanTransform
import x1.o_2
import app.dispatch4.p

class PaddedButtonContent(
    val safeBottom: Boolean,
    val safeOpen: Boolean,
    val safePadding: (Any?) -> Unit,
    val trailing: Boolean,
) : BooleanTransform {
    override fun invoke(anchor: Any?, anchor2: Any?, anchor3: Any?): Any {
        var i: Int
        val padding = anchor as h1_2
        var composer = anchor2 as o_2
        val i2 = (anchor3 as Number).toInt()
        // If bits 1 and 2 (mask 6) of i2 are clear, 4 is added when composer.f(padding) is true
        // and 2 otherwise; for example, i2 = 16 with f true gives i = 20.
        i = if ((i2 and 6) == 0) i2 or (if (composer.f(padding)) 4 else 2) else i2
        // i = 20 masks to 16, so the box is always drawn; i = 18 masks to 18, so drawing then
        // depends on composer.y().
        if ((i and 0x13) != 18 || !composer.y()) {
            val base = n_2.a
            // Padded, full-size box with the color scheme's background
            val modifier = androidx.compose.foundation.a_2.b(
                c2_2.a(androidx.compose.foundation.layout.a_2.g(base, padding), padding)
                    .i(androidx.compose.foundation.layout.f_2.c),
                (composer.k(o0_2.a) as m0_2).p,
                q2.q0_2.a,
            )
            val measurePolicy = d1.p_2.e(j2.b_2.a, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = u1_2.L(modifier, composer)
            val constructor = h3.j_2.b
            composer.V()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.e0()
            }
            x1.p_2.j(measurePolicy, h3.j_2.f, composer)
            x1.p_2.j(localMap, h3.j_2.e, composer)
            val setKeyHash = h3.j_2.g
            if (composer.O || composer.H() != keyHash) {
                s4.e_2.m(keyHash, composer, keyHash, setKeyHash)
            }
            x1.p_2.j(materialized, h3.j_2.d, composer)
            BackgroundLayers.backgroundLayer(0, composer)
            SafeOptions.safeOptions(safeBottom, safeOpen, safePadding, composer, 0)
            val alignment = j2.b_2.v
            val aligned = androidx.compose.foundation.layout.b_2.a.a(base, alignment)
            // composer.R(1883498596) pairs with composer.p(false) below. A new
            // CallbackAction(safePadding, 8) is stored through composer.b0 only when
            // composer.f(safePadding) is true or composer.H() returned x1.l_2.a; otherwise the
            // stored value is reused.
            composer.R(1883498596)
            val changed = composer.f(safePadding)
            var remembered = composer.H()
            if (changed || remembered === x1.l_2.a) {
                remembered = CallbackAction(safePadding, 8)
                composer.b0(remembered)
            }
            // If the stored value is not a no-argument function, this cast throws
            // ClassCastException.
            val onClick = remembered as Function0<*>
            composer.p(false)
            ActionButtons.actionButton(0, 0, aligned, onClick, composer, trailing)
            composer.p(true)
        } else {
            composer.L()
        }
        return Unit as Unit
    }
}
