package app.state3

/** Submit-product action: empty the product name field. */
object ClearProductName : BaseState()

/** Submit-product action: open the category picker. */
object OpenCategoryDialog : BaseState()

/** Submit-product action: open the "designed for" picker. */
object OpenMilaLioDialog : BaseState()

/** Base of the submit-product screen's one-off effects that close or leave it. */
abstract class ClosableState

/** Effect: open the "designed for" picker screen. */
object MilaLioScreen

/** Effect: the new product was saved; show its page. */
object ProductSaved

/** Effect: the product under edit was updated in place. */
object ProductUpdated
