/*
 * Emits a layout node that calls s40.b_2.g with q2.v_2.b(0.7f, jj.a_2.e), then an lx.k_2.r input
 * built from the text, a localized title, the enabled flag and two callbacks derived from onSend.
 * The text provider and both callbacks are cached in the composer. They are rebuilt only when text
 * or onSend changes, or when nothing is stored yet. kind only chooses the group keys and the
 * wrapper classes; the receiver is ignored.
 */
package app.compose

import app.tasks.a0_2
import app.ui.t_2
import layout.v_2
import layout.x_2
import app.util4.s_2
import app.productui.u1_2
import skin.care.product.scanner.skincare.cosmetic.ingredient.checker.R
import x1.f1_2
import x1.p0_2

class WriteMessageSection(
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val onSend: (String) -> Unit,
    @JvmField val enabled: Boolean,
) : fa0.l_2 {

    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        invoke(
            composerArg as x1.o_2,
            (changedArg as Number).toInt(),
        )
        return Unit
    }

    private operator fun invoke(composer: x1.o_2, changed: Int) {
        val baseModifier = j2.n_2.a
        val rememberedMeasurePolicy: x_2 = v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val compositeKeyHash = composer.P
        val currentCompositeLocalMap: f1_2 = composer.m()
        val modifier = u1_2.L(baseModifier, composer)
        val constructor = h3.j_2.b
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(rememberedMeasurePolicy, h3.j_2.f, composer)
        x1.p_2.j(currentCompositeLocalMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        if (composer.O || composer.H() != compositeKeyHash) {
            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(modifier, h3.j_2.d, composer)
        s40.b_2.g(q2.v_2.b(0.7f, jj.a_2.e), null, composer, 0, 2)
        val spacing = 16f
        // The bottom padding keeps its default value
        val paddedModifier = androidx.compose.foundation.layout.a_2.k(baseModifier, spacing, spacing, spacing, 8)
        composer.R(if (kind == 0) 1396303483 else -888772007)
        val currentText = text
        val textChanged = composer.f(currentText)
        // Each cached value below is built only when its input changed or composer.H() returns the
        // x1.l_2.a sentinel, and is then stored with composer.b0.
        var cachedText = composer.H()
        val empty: p0_2 = x1.l_2.a
        if (textChanged || cachedText === empty) {
            cachedText = t80.g_2(currentText, 9)
            composer.b0(cachedText)
        }
        val textProvider = cachedText as Function0<*>
        composer.p(false)
        // The title is looked up on every run and is not cached like the text and callbacks.
        val title: String = s_2.Q(R.string.community_discussion_write_message_title, composer)
        composer.R(if (kind == 0) 1396310877 else -888763429)
        val handler = onSend
        val handlerChanged = composer.f(handler)
        var cachedChange = composer.H()
        if (handlerChanged || cachedChange === empty) {
            // Kind 0 wraps onSend in t_2 and other kinds wrap it in xl.e_2; onValueChange and
            // onSendClick are both built from this same handler.
            cachedChange = if (kind == 0) t_2(handler, 1) else xl.e_2(handler, 3)
            composer.b0(cachedChange)
        }
        val onValueChange = cachedChange as Function1<*, *>
        // a0_2.u receives the group key and the handler, and its Boolean result decides whether
        // onSendClick is rebuilt.
        val sendChanged = a0_2.u(if (kind == 0) 1396315850 else -888758456, handler, composer, false)
        var cachedSend = composer.H()
        if (sendChanged || cachedSend === empty) {
            cachedSend = if (kind == 0) app.ui.q_2(handler, 4) else us.d_2(handler, 20)
            composer.b0(cachedSend)
        }
        val onSendClick = cachedSend as Function0<*>
        composer.p(false)
        // enabled is passed straight through, and both callbacks reach lx.k_2.r even when it is
        // false.
        lx.k_2.r(
            paddedModifier,
            textProvider,
            title,
            null,
            0,
            0,
            0L,
            enabled,
            onValueChange,
            onSendClick,
            composer,
            0,
            120,
        )
        composer.p(true)
    }
}
