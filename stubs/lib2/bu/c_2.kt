// The restart block of app.executor.AppUtilsKt.BottomNavigationItem under its R8 name (bu.c_2): recomposes the
// item with the values of its last run.
package bu

import x1.o_2

class c_2(
    private val modifier: app.fold.q_2?,
    private val label: String,
    private val iconRes: Int,
    private val selected: Boolean,
    private val onClick: Function0<*>,
    private val changed: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, force: Int) {
        app.executor.BottomNavigationItem(modifier, label, iconRes, selected, onClick, composer, x1.p_2.k(changed or 1))
    }
}
