package types

import app.util4.t_2
import app.util5.b1_2
import app.content3.b_2

object ErrorTypeFilter : t_2(1), Function1<b1_2, Boolean> {

    /**
     * True when p1's type constructor (F0) is a b_2.
     */
    override fun invoke(p1: b1_2): Boolean = p1.F0() is b_2
}
