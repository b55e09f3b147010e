/*
 * Notification action holding a product id, optional group and background flag.
 */
package app.notification2

import product3.ProductId

public data class Scored(
  public val isActionFromBackground: Boolean,
  public val notificationGroupId: NotificationGroupId?,
  public val productId: ProductId,
) : NotificationAction()
