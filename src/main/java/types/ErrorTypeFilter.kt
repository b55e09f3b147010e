package types

import app.util4.t_2
import app.util5.b1_2
import app.content3.b_2

object ErrorTypeFilter : t_2(1), Function1<b1_2, Boolean> {

    /**
     * p1 is ignored. The answer depends only on the result of app.editor.F0().
     */
    override fun invoke(p1: b1_2): Boolean = app.editor.F0() is b_2
}
