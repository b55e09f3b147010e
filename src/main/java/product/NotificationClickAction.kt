package product

/** What a notification click opens (viral product, UV warning, scored or rejected request): app.product.ProductRequest. */
typealias NotificationClickAction = app.product.ProductRequest
