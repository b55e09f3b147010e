package push

/**
 * The type of a push data message, picked from its "type" key (app.compose.NotificationContinuation): product request
 * rejected, product score, viral product, UV index. Each type is a single object (app.product.ProductRequestReject,
 * ProductScore, ViralProduct, UvIndex); app.tasks2.BackgroundTaskLambda builds the notification by the type.
 */
abstract class NotificationType
