/*
 * Two composable bodies, selected by kind, share one wm.o_2 state and one onRefresh handler. Kind
 * 1 takes content padding and emits a layout node whose modifier uses that padding. Inside the
 * node it calls a20.a_2.l with state.a, a cached refresh callback and a kind-0 RefreshableContent
 * as its slot, then calls a.a_2.i with state.c and state.e. Kind 0 runs from that slot and passes
 * state.b, f, g, h and the handler to ee0.a_2.v.
 */
package app.compose

import layout.c2_2
import layout.h1_2
import layout.t_2
import layout.v_2
import layout.x_2
import layout.y
import app.productui.u1_2
import q2.q0_2
import app.dispatch4.m0_2
import app.dispatch4.o0_2
import x1.f1_2
import app.dispatch4.p

class RefreshableContent(
    @JvmField val state: wm.o_2,
    @JvmField val onRefresh: Function1<*, *>,
    @JvmField val kind: Int,
) : fa0.l_2 {

    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                invoke(
                    receiver as t_2,
                    composerArg as x1.o_2,
                    (changedArg as Number).toInt(),
                )
            }
            else -> invoke(receiver as h1_2, composerArg as x1.o_2, (changedArg as Number).toInt())
        }
        return Unit
    }

    private operator fun invoke(scope: t_2, composer: x1.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.L()
            return
        }
        val current = state
        ee0.a_2.v(current.b, current.f, current.g, current.h, onRefresh, composer, 512, 0)
    }

    private operator fun invoke(contentPadding: h1_2, composer: x1.o_2, changed: Int) {
        // When bits 0b110 of changed are clear, the padding bits are set here: 4 when composer.f
        // returns true, else 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(contentPadding)) 4 else 2) else changed
        // For example, changed 16 with composer.f false gives dirty 18, which passes; with
        // composer.f true, dirty is 20, 20 and 0x13 is 16, and the body runs.
        if ((dirty and 0x13) == 18 && composer.y()) {
            composer.L()
            return
        }
        val column = c2_2.a(
            androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.f_2.c,
                    (composer.k(o0_2.a) as m0_2).p,
                    q0_2.a,
                ),
                contentPadding,
            ),
            contentPadding,
        )
        val rememberedMeasurePolicy: x_2 = v_2.a(d1.i.c, j2.b_2.e0, composer, 0)
        val compositeKeyHash = composer.P
        val currentCompositeLocalMap: f1_2 = composer.m()
        val modifier = u1_2.L(column, composer)
        val constructor = h3.j_2.b
        // composer.V() here is matched by composer.p(true) at the end, and every later call in
        // this method sits between the two.
        composer.V()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.e0()
        }
        x1.p_2.j(rememberedMeasurePolicy, h3.j_2.f, composer)
        x1.p_2.j(currentCompositeLocalMap, h3.j_2.e, composer)
        val setCompositeKeyHash = h3.j_2.g
        // The hash is written when composer.O is true or when the stored value differs from
        // compositeKeyHash.
        if (composer.O || composer.H() != compositeKeyHash) {
            s4.e_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        x1.p_2.j(modifier, h3.j_2.d, composer)
        val baseModifier = j2.n_2.a
        val modifier2 = y.b(baseModifier, 1.0f)
        val current = state
        val refreshing = current.a
        composer.R(939044862)
        val handler = onRefresh
        val onRefreshChanged = composer.f(handler)
        // A composer.H() result that is identical to the x1.l_2.a sentinel also forces the
        // callback to be built.
        var nextValue = composer.H()
        // Rebuild the refresh callback only when the handler changed
        if (onRefreshChanged || nextValue === x1.l_2.a) {
            nextValue = app.ui.q_2(handler, 3)
            composer.b0(nextValue)
        }
        val refreshAction = nextValue as Function0<*>
        composer.p(false)
        // The slot is a new kind-0 RefreshableContent with the same state and handler, so the kind
        // 0 body runs inside this call.
        a20.a_2.l(
            modifier2,
            refreshing,
            0.0f,
            0L,
            0L,
            refreshAction,
            f2.e_2.c(-1823241131, RefreshableContent(current, handler, 0), composer),
            composer,
            1572864,
            28,
        )
        a.a_2.i(z2.c_2.K(baseModifier), current.c, current.e, handler, composer, 0)
        composer.p(true)
    }
}
