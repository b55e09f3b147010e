package app.notification

/** The push token (app.product.NotificationToken) under the name the token loader returns it. */
typealias NotificationToken = app.product.NotificationToken
