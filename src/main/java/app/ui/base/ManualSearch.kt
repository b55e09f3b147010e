package app.ui.base

import product3.ProductId

/** An action of the manual product search screen (ManualSearchViewModel.handleAction). */
interface ManualSearchAction

object Initialize : ManualSearchAction
object ScanClick : ManualSearchAction
object ClearQuery : ManualSearchAction
object OpenCamera : ManualSearchAction
object BackClick : ManualSearchAction
object ClearHistory : ManualSearchAction
object Retry : ManualSearchAction
object CancelSearch : ManualSearchAction

/** A one-off event the manual product search screen pushes to its host. */
interface ManualSearchEvent

object NavigateToScan : ManualSearchEvent
object NavigateToCamera : ManualSearchEvent
data class NavigateToProduct(val productId: ProductId) : ManualSearchEvent

/** An error or message to show; either part may be null. */
data class ShowMessage(val exception: Throwable?, val message: String?) : ManualSearchEvent

/** An effect of the product-search screens, handled by handleProductEffect. */
interface ProductEffect

/** A product effect that carries data (OpenProduct, ShowError, OpenGallery). */
abstract class ViewEvent : ProductEffect

object HideKeyboard : ProductEffect
object OpenNextScreen : ProductEffect
