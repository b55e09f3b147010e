package notification.model

/** What a notification click opens, put into the click intent as a Parcelable: app.product.ProductRequest. */
typealias NotificationClickAction = app.product.ProductRequest
