/*
 * Singleton callback: f casts its three untyped arguments for the private invoke, which returns on
 * the skip check or styles j2.n_2.a with jj.a_2.A, shape q0_2.a and 16f, then hands it to
 * lx.k_2.q.
 */
package app.compose

import app.community6.x_2
import q2.p0_2
import q2.q0_2

object DividerItem : fa0.l_2 {

    override fun f(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        invoke(
            receiver as androidx.compose.foundation.lazy.a_2,
            composerArg as x1.o_2,
            (changedArg as Number).toInt(),
        )
        return Unit
    }

    private operator fun invoke(scope: androidx.compose.foundation.lazy.a_2, composer: x1.o_2, flags: Int) {
        // This passes only when bit 0x10 is set and bit 0x01 is clear, e.g. 16 or 48 but not 17.
        if ((flags and 0x11) == 16 && composer.y()) {
            composer.L()
            return
        }
        val color = jj.a_2.A
        val shape: p0_2 = q0_2.a
        lx.k_2.q(
            androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(j2.n_2.a, color, shape),
                16f,
                0.0f,
                2,
            ),
            x_2.a,
            true,
            null,
            null,
            null,
            composer,
            448,
            56,
        )
    }
}
