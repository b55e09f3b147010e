// A merged restart block under its R8 name (gs.b_2), its composable picked by kind: kind 3 recomposes
// app.executor.AppUtilsKt.BottomNavigationBar with the values of its last run.
package gs

import x1.o_2

class b_2(private val changed: Int, private val kind: Int, private val modifier: Any?, private val block: Function1<*, *>) :
    Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, force: Int) {
        when (kind) {
            3 -> app.executor.BottomNavigationBar(modifier as app.fold.q_2, block, composer, x1.p_2.k(changed or 1))
            else -> throw IllegalStateException("b_2 has no body of kind $kind")
        }
    }
}
