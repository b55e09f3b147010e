// R8 holder of the view-model key that compiled viewModel()/hiltViewModel() calls remember on (R8 name
// app.util4.l0_2): a is the key given when the screen passes none (null), so only the class keys the view model.
package app.util4

object l0_2 {
    @JvmField
    val a: Any? = null
}
