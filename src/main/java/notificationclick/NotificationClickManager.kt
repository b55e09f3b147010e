package notificationclick

import app.product.ProductBase
import app.product.ProductLeaf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's notification click handler (the graph's notificationClickHandlerProvider, one per app): the click
 * receiver launches on [scope] and hands each click action on here, product clicks (ProductLeaf) to [clickFlow],
 * viral and UV clicks (ProductBase) to [dismissFlow]; NotificationRepository maps both for the home screen.
 */
class NotificationClickManager(val scope: CoroutineScope) {
    val clickFlow = MutableSharedFlow<ProductLeaf>()
    val dismissFlow = MutableSharedFlow<ProductBase>()
}
