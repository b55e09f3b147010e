/*
 * Runs one of two bodies from the single method f, chosen by kind, which the constructor's
 * argument order fixes. Kind 0 ignores p1, keeps a cached CallbackInvoker around onAction and
 * passes it with state.enabled and ScreenContentLambda content to g1_2.d. Kind 1 casts p1 to h1_2
 * padding, builds 12f spacing and a modifier, and passes a cached StateCallbackLambda over state
 * and onAction to a.a_2.h. Both first test the p3 flags and may call composer.L() instead of
 * building anything.
 */
package app.dispatch3

import avatar.AvatarState
import app.callbacks.CallbackInvoker
import app.lambdas.StateCallbackLambda
import app.ui.content.ScreenContentLambda
import layout.c2_2
import layout.h1_2
import layout.i
import layout.j1_2
import app.render.e_2
import fa0.l_2
import q2.q0_2
import app.dispatch4.g1_2
import app.dispatch4.m0_2
import app.dispatch4.o0_2
import x1.o_2
import app.dispatch4.p

// One class for two composable bodies; the constructor used picks the kind.
class SkinTopAppBarContent private constructor(
    @JvmField val kind: Int,
    @JvmField val onAction: (Int) -> Unit,
    @JvmField val state: AvatarState,
) : l_2 {

    /**
     * Same parameter types as the next constructor; only the argument order picks kind 0 here, so
     * swapping the arguments at a call site silently switches the body that f runs.
     */
    constructor(onAction: (Int) -> Unit, state: AvatarState) : this(0, onAction, state)

    constructor(state: AvatarState, onAction: (Int) -> Unit) : this(1, onAction, state)

    @Suppress("UNCHECKED_CAST")
    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as o_2
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4; the body is skipped only when bit 4 is set, bit 0 is
                // clear and composer.y() is true, e.g. changed 16 masks to 16 and can skip, while
                // 17 masks to 17 and always builds.
                if ((changed and 0x11) == 16 && composer.y()) {
                    composer.L()
                } else {
                    composer.R(-1007497648)
                    val onAction = this.onAction
                    val actionChanged = composer.f(onAction)
                    var onClick = composer.H()
                    // The stored value is reused unless composer.f reports onAction changed or the
                    // slot still holds the x1.l_2.a sentinel; only then is a new invoker built and
                    // written back with b0.
                    if (actionChanged || onClick === x1.l_2.a) {
                        onClick = CallbackInvoker(onAction, 18)
                        composer.b0(onClick)
                    }
                    val function = onClick as () -> Unit
                    composer.p(false)
                    val state = this.state
                    g1_2.d(
                        function,
                        null,
                        state.enabled,
                        null,
                        e_2.c(-726926143, ScreenContentLambda(state, 3), composer),
                        composer,
                        196608,
                        26,
                    )
                }
            }
            else -> {
                val padding = p1 as h1_2
                val composer = p2 as o_2
                var changed = (p3 as Number).toInt()
                // When bits 1 and 2 are both clear, fill them from composer.f(padding): 4 if it
                // returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(padding)) 4 else 2
                }
                // 0x13 keeps bits 0, 1 and 4; e.g. incoming 16 with f(padding) false becomes 18
                // and can skip, while true gives 20, which masks to 16 and forces the body.
                if ((changed and 0x13) == 18 && composer.y()) {
                    composer.L()
                } else {
                    val columns = f1.a_2(4)
                    // One value drives all four padding sides and both arrangements, so changing
                    // it changes all six.
                    val spacing = 12f
                    val contentPadding = j1_2(spacing, spacing, spacing, spacing)
                    val horizontalArrangement = i.g(spacing)
                    val verticalArrangement = i.g(spacing)
                    val modifier = androidx.compose.foundation.a_2.b(
                        c2_2.a(
                            androidx.compose.foundation.layout.a_2.g(
                                androidx.compose.foundation.layout.f_2.c,
                                padding,
                            ),
                            padding,
                        ),
                        (composer.k(o0_2.a) as m0_2).p,
                        q0_2.a,
                    )
                    composer.R(-637762608)
                    val state = this.state
                    val stateChanged = composer.f(state)
                    val onAction = this.onAction
                    val anyChanged = stateChanged or composer.f(onAction)
                    var content = composer.H()
                    // Rebuilt when either state or onAction is reported changed, or when the slot
                    // still holds the sentinel.
                    if (anyChanged || content === x1.l_2.a) {
                        content = StateCallbackLambda(6, state, onAction)
                        composer.b0(content)
                    }
                    val function = content as (Any?) -> Unit
                    composer.p(false)
                    a.a_2.h(
                        columns,
                        modifier,
                        null,
                        contentPadding,
                        verticalArrangement,
                        horizontalArrangement,
                        null,
                        false,
                        function,
                        composer,
                        1772544,
                    )
                }
            }
        }
        return Unit
    }
}
