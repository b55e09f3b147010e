package notification.model

/** The message a notification shows and opens on click: app.product.ProductItem (isAvailable, request). */
typealias NotificationMessage = app.product.ProductItem
