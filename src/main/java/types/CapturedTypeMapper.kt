/*
 * Returns null for any key other than b_2, otherwise returns key.a(), wrapped in g0_2 with
 * OUT_VARIANCE when key.a().c() holds.
 */
package types

import app.util5.c1_2
import app.util5.g0_2
import app.util5.n0_2
import app.util5.o0_2
import app.util5.q0_2
import app.content3.b_2

class CapturedTypeMapper : o0_2() {

    override fun h(key: n0_2): q0_2? {
        if (key !is b_2) return null
        if (key.a().c()) return g0_2(key.a().b(), c1_2.OUT_VARIANCE)
        return key.a()
    }
}
